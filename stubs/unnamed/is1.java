// Stand-in for Compose's NoIndication (a_4), whose instance is always the same, an obfuscated library internal that Java can't reach.
package unnamed;

public final class is1 implements n01 {
    public static final is1 a_4 = new is1();
    static final o01 INSTANCE = new o01() { };

    public o01 a(t21 interactionSource, xu composer, int changed) { return INSTANCE; }
}
