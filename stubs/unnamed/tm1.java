// Stand-in for Compose's CombinedModifier and Modifier.then (tm1.a), an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Equality here is identity, unlike Compose, where combined modifiers with equal outer and inner
 * are equal.
 */
public final class tm1 implements um1 {
    public final um1 outer;
    public final um1 inner;

    public tm1(um1 outer, um1 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    public static um1 a(um1 outer, um1 next) {
        return next == um1.EMPTY ? outer : new tm1(outer, next);
    }

    public um1 x(um1 next) { return a(this, next); }

    public boolean D(Function1 predicate) { return outer.D(predicate) || inner.D(predicate); }

    public Object b0(Object initial, Function2 operation) { return inner.b0(outer.b0(initial, operation), operation); }

    public Object z(Object initial, Function2 operation) { return outer.z(inner.z(initial, operation), operation); }
}
