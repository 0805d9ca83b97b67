/*
 * Holds an int in observable state: a value is wrapped with n11.c when stored and unwrapped with
 * i() when read through a(). The predicate is kept alongside.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntStateHolder implements o11 {
    public final bp1 state;
    public final Function1<n11, Boolean> predicate;

    public IntStateHolder(int initialValue, Function1<? super n11, Boolean> predicate) {
        this.predicate = (Function1<n11, Boolean>) predicate;
        this.state = xy2.d(n11.c(initialValue), null, 2, null);
    }

    @Override
    public int a() {
        return ((n11) this.state.getValue()).i();
    }

    public void setValue(int value) {
        this.state.setValue(n11.c(value));
    }

    /**
     * Takes an extra marker argument and only forwards to the two-argument constructor.
     */
    public IntStateHolder(int initialValue, Function1 predicate, DefaultConstructorMarker marker) {
        this(initialValue, predicate);
    }
}
