// Stand-in for Compose's Constraints accessors: p = minWidth, o = minHeight, n = maxWidth, m = maxHeight, an obfuscated library internal that Java can't reach.
package unnamed;

public final class px {
    public static int p(long c) { return unpack(c >>> 48); }

    public static int n(long c) { return unpack(c >>> 32); }

    public static int o(long c) { return unpack(c >>> 16); }

    public static int m(long c) { return unpack(c); }

    static int unpack(long bits) {
        int value = (int) (bits & 0xffff);
        return value == 0xffff ? Integer.MAX_VALUE : value;
    }
}
