// Stand-in for Compose's MeasureScope, an obfuscated library internal that Java can't reach.
package unnamed;

public interface qk1 {
    y91 getLayoutDirection();
}
