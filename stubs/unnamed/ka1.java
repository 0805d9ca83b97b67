// Stand-in for Compose's LayoutModifier (F = measure), an obfuscated library internal that Java can't reach.
package unnamed;

public interface ka1 extends um1 {
    ok1 F(qk1 scope, lk1 measurable, long constraints);
}
