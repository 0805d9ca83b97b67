/*
 * Stateless shared instance. Each of its two methods opens a composer group with e, asks wj2.a_4
 * for a value using yr.b.a() and true, and closes the group with K before returning.
 */
package unnamed;

public final class ThemeColorProvider implements wj2 {
    public static final ThemeColorProvider INSTANCE = new ThemeColorProvider();

    @Override
    public mj2 b(xu composer, int changed) {
        composer.e(-1629816343);
        mj2 result = wj2.a_4.a(yr.b.a(), true);
        composer.K();
        return result;
    }

    @Override
    public long a(xu composer, int changed) {
        composer.e(2042140174);
        long result = wj2.a_4.b(yr.b.a(), true);
        composer.K();
        return result;
    }
}
