/*
 * Builds a new o14 on every zza call. App and cache are fetched from their providers at once,
 * while the clock and schedule providers are passed through s04.a instead of being fetched with
 * zza.
 */
package unnamed;

public final class SessionFactory implements w04 {
    public final w04 appProvider;
    public final w04 clockProvider;
    public final w04 cacheProvider;
    public final w04 scheduleProvider;

    public SessionFactory(w04 appProvider, w04 clockProvider, w04 cacheProvider, w04 scheduleProvider) {
        this.appProvider = appProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
        this.scheduleProvider = scheduleProvider;
    }

    @Override
    public final Object zza() {
        Object app = this.appProvider.zza();
        o04 clock = s04.a(this.clockProvider);
        Object cache = this.cacheProvider.zza();
        o04 schedule = s04.a(this.scheduleProvider);
        // App must be an iy3 and cache a ScoreTable, or the casts throw ClassCastException.
        return new o14((iy3) app, clock, (ScoreTable) cache, schedule);
    }
}
