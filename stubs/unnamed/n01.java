// Stand-in for Compose's Indication (a = rememberUpdatedInstance), an obfuscated library internal that Java can't reach.
package unnamed;

public interface n01 {
    o01 a(t21 interactionSource, xu composer, int changed);
}
