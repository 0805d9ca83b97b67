// Stand-in for Compose's InputMode value class: c = box, i = unbox, an obfuscated library internal that Java can't reach.
package unnamed;

public final class n11 {
    public final int value;

    public n11(int value) { this.value = value; }

    public static n11 c(int value) { return new n11(value); }

    public int i() { return value; }
}
