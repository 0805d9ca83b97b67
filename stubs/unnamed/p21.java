// Stand-in for Compose's IntSize(width, height) factory, an obfuscated library internal that Java can't reach.
package unnamed;

public final class p21 {
    public static long a(int width, int height) { return o21.c((long) width << 32 | height & 0xffffffffL); }
}
