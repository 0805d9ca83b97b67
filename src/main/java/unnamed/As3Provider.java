/*
 * Dagger factory that builds as3 objects from four javax.inject providers. On each get call it
 * pulls one value from each provider and passes them in a fixed order to the as3 constructor. The
 * static create method builds the factory, and newInstance builds an as3 directly from values
 * already in hand.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class As3Provider implements Factory<as3> {
    public final Provider<Executor> executorProvider;

    public final Provider<ef0> efProvider;

    public final Provider<qs3> qsProvider;

    public final Provider<a63> clockProvider;

    public As3Provider(Provider<Executor> executorProvider, Provider<ef0> efProvider, Provider<qs3> qsProvider,
                       Provider<a63> clockProvider) {
        super();
        this.executorProvider = executorProvider;
        this.efProvider = efProvider;
        this.qsProvider = qsProvider;
        this.clockProvider = clockProvider;
    }

    public static As3Provider create(Provider<Executor> executorProvider, Provider<ef0> efProvider, Provider<qs3> qsProvider,
                                     Provider<a63> clockProvider) {
        return new As3Provider(executorProvider, efProvider, qsProvider, clockProvider);
    }

    public static as3 newInstance(Executor executorProvider, ef0 efProvider, qs3 qsProvider, a63 clockProvider) {
        return new as3(executorProvider, efProvider, qsProvider, clockProvider);
    }

    @Override
    public as3 get() {
        // Every provider is asked again on each call, so whether values are shared between calls
        // depends on those providers, not on this factory.
        return newInstance(executorProvider.get(), efProvider.get(), qsProvider.get(), clockProvider.get());
    }
}
