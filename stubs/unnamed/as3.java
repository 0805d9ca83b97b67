// Stand-in for datatransport's WorkInitializer, built by As3Provider, an obfuscated library internal that Java can't reach.
package unnamed;

import java.util.concurrent.Executor;

public final class as3 {
    public final Executor executor;
    public final ef0 store;
    public final qs3 scheduler;
    public final a63 clock;

    public as3(Executor executor, ef0 store, qs3 scheduler, a63 clock) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
