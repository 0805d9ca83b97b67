// Stand-in for Compose's DefaultDebugIndication (a), an obfuscated library internal that Java can't reach.
package unnamed;

public final class g40 implements n01 {
    public static final g40 a = new g40();

    public o01 a(t21 interactionSource, xu composer, int changed) { return new o01() { }; }
}
