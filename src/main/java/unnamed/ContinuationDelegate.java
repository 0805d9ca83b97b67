/*
 * Wraps a continuation so it reports a different context: results passed to o go straight to the
 * delegate, while getContext returns the context given here.
 */
package unnamed;

public final class ContinuationDelegate<T> implements ty<T>, b00 {
    public final ty<T> delegate;

    public final pz context;

    public ContinuationDelegate(ty<? super T> delegate, pz context) {
        this.delegate = (ty<T>) delegate;
        this.context = context;
    }

    @Override
    public pz getContext() {
        return this.context;
    }

    @Override
    public b00 h() {
        ty<T> current = this.delegate;
        // Exposes the delegate only when it also implements b00, otherwise null.
        return current instanceof b00 ? (b00) current : null;
    }

    @Override
    public void o(Object result) {
        this.delegate.o(result);
    }
}
