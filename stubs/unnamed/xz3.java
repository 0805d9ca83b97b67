// Stand-in for the reading ScoreTable reads (h and i), an obfuscated library internal that Java can't reach.
package unnamed;

public final class xz3 implements q14 {
    public final int h;
    public final int i;

    public xz3(int h, int i) {
        this.h = h;
        this.i = i;
    }
}
