/*
 * Immutable holder for three strings, two longs and a final string, each read through its own
 * getter. The no-argument constructor delegates to the full one, passing fixed literal strings and
 * zero for both longs.
 */
package unnamed;

public final class InfoModel {
    public static final int $stable = 0;

    private final String i;

    private final String ic;

    private final String n;

    private final long v;

    private final long f;

    private final String c;

    public final String getC() {
        return c;
    }

    public final long getF() {
        return f;
    }

    public final String getI() {
        return i;
    }

    public final String getIc() {
        return ic;
    }

    public final String getN() {
        return n;
    }

    public final long getV() {
        return v;
    }

    public InfoModel(String i, String ic, String n, long v, long f, String c) {
        super();
        this.i = i;
        this.ic = ic;
        this.n = n;
        this.v = v;
        this.f = f;
        this.c = c;
    }

    public InfoModel() {
        this("sdsd", "dsdsd", "sdsdsds",
                0, 0,"dsdsdsd");
    }
}
