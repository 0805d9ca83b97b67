// Stand-in for Compose's IntSize: a width and a height packed in a long; b = box, c = constructor, f = width, g = height, an obfuscated library internal that Java can't reach.
package unnamed;

public final class o21 {
    public final long packed;

    public o21(long packed) { this.packed = packed; }

    public static o21 b(long packed) { return new o21(packed); }

    public static long c(long packed) { return packed; }

    public static int f(long packed) { return (int) (packed >> 32); }

    public static int g(long packed) { return (int) packed; }
}
