// Stand-in for Compose's InteractionSource, an obfuscated library internal that Java can't reach.
package unnamed;

public interface t21 {
}
