/*
 * Measures the content passed in as measurable under adjusted bounds, then sizes itself to the
 * content's size clamped into the incoming constraints. It places the content at an offset chosen
 * by the block function. F computes the size first and returns a PlaceBlock that captures width,
 * height and the placeable, so placement uses the same numbers. Equality and hashing use only
 * orientation, matchParentSize and key, so block does not affect them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class ContentSizeModifier extends y11 implements ka1 {
    public final t70 orientation;

    public final boolean matchParentSize;

    public final Function2<o21, y91, i21> block;

    public final Object key;

    public ContentSizeModifier(t70 orientation, boolean matchParentSize, Function2<? super o21, ? super y91, i21> block, Object key,
                               Function1<? super x11, Unit> inspectorInfo) {
        super(inspectorInfo);
        this.orientation = orientation;
        this.matchParentSize = matchParentSize;
        this.block = (Function2<o21, y91, i21>) block;
        this.key = key;
    }

    @Override
    public ok1 F(qk1 scope, lk1 measurable, long constraints) {
        // The first bound comes from constraints only for Vertical orientation, and is 0
        // otherwise, so the content may come out smaller along that axis; minHeight works the same
        // way for Horizontal.
        int minWidth = orientation != t70.Vertical ? 0 : px.p(constraints);
        int minHeight = orientation != t70.Horizontal ? 0 : px.o(constraints);
        // The second and fourth bounds become Integer.MAX_VALUE only when matchParentSize is true
        // and the orientation is not that axis's one. For example, Horizontal with matchParentSize
        // lifts the second bound but keeps the fourth from constraints.
        a12 placeable = measurable.C(sx.a(
                minWidth,
                orientation == t70.Vertical || !matchParentSize ? px.n(constraints) : Integer.MAX_VALUE,
                minHeight,
                orientation == t70.Horizontal || !matchParentSize ? px.m(constraints) : Integer.MAX_VALUE));
        // Clamping keeps the reported size inside px.p..px.n even when the content measured
        // outside it; for example, content of 80 with a range of 100..200 gives a width of 100.
        int width = RangesKt.coerceIn(placeable.s0(), px.p(constraints), px.n(constraints));
        int height = RangesKt.coerceIn(placeable.n0(), px.o(constraints), px.m(constraints));

        // Places the measured content at the offset computed by the alignment block.
        final class PlaceBlock extends Lambda implements Function1 {

            public PlaceBlock() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                place((a12.a) it);
                return Unit.INSTANCE;
            }

            public final void place(a12.a placeScope) {
                // The leftover space is handed to block along with the layout direction, and the
                // j() of block's result is the placement offset. For example, a width of 100 minus
                // content of 80 gives 20 across, and equal heights give 0 down.
                long offset = ((i21) block.invoke(o21.b(p21.a(width - placeable.s0(),
                        height - placeable.n0())), scope.getLayoutDirection())).j();
                a12.a.l(placeScope, placeable, offset, 0f, 2, null);
            }
        }
        return pk1.b(scope, width, height, null, new PlaceBlock(), 4, null);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContentSizeModifier)) {
            return false;
        }
        ContentSizeModifier other = (ContentSizeModifier) o;
        return orientation == ((ContentSizeModifier) o).orientation && matchParentSize == other.matchParentSize &&
                Intrinsics.areEqual(key, other.key);
    }

    @Override
    public boolean D(Function1 predicate) {
        return vm1.a(this, predicate);
    }

    @Override
    public Object b0(Object initial, Function2 operation) {
        return vm1.b(this, initial, operation);
    }

    @Override
    public int hashCode() {
        return (((orientation.hashCode()) * 31) + Boolean.hashCode(matchParentSize)) * 31 + key.hashCode();
    }

    @Override
    public um1 x(um1 next) {
        return tm1.a(this, next);
    }

    @Override
    public Object z(Object initial, Function2 operation) {
        return vm1.c(this, initial, operation);
    }
}
