package unnamed;

public final class IntStateHolder implements o11 {
    public final bp1 state;
    public final ts0<n11, Boolean> predicate;

    public IntStateHolder(int initialValue, ts0<? super n11, Boolean> predicate) {
        this.predicate = (ts0<n11, Boolean>) predicate;
        // Values are stored wrapped by n11.c and unwrapped with i() on read.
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
     * The marker argument is ignored; this simply delegates.
     */
    public IntStateHolder(int initialValue, ts0 predicate, e40 marker) {
        this(initialValue, predicate);
    }
}
