// Stand-in for Compose's Color companion (b; a() = Black), as an ARGB long, an obfuscated library internal that Java can't reach.
package unnamed;

public final class yr {
    public static final Companion b = new Companion();

    public static final class Companion {
        public long a() { return 0xff000000L; }
    }
}
