// Stand-in for the session that SessionFactory builds, an obfuscated library internal that Java can't reach.
package unnamed;

public final class o14 {
    public final iy3 app;
    public final o04 clock;
    public final ScoreTable cache;
    public final o04 schedule;

    public o14(iy3 app, o04 clock, ScoreTable cache, o04 schedule) {
        this.app = app;
        this.clock = clock;
        this.cache = cache;
        this.schedule = schedule;
    }
}
