// Stand-in for a Compose factory that packs two ints into one long, the first one high, an obfuscated library internal that Java can't reach.
package unnamed;

public final class nx2 {
    public static long a(int high, int low) { return (long) high << 32 | low & 0xffffffffL; }
}
