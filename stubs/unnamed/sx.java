// Stand-in for Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight): 16 bits each, 0xffff is unbounded, an obfuscated library internal that Java can't reach.
package unnamed;

public final class sx {
    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth) << 48 | pack(maxWidth) << 32 | pack(minHeight) << 16 | pack(maxHeight);
    }

    static long pack(int value) { return value == Integer.MAX_VALUE ? 0xffff : Math.min(value, 0xfffe); }
}
