// Stand-in for Compose's Direction, an obfuscated library internal that Java can't reach.
package unnamed;

public enum t70 { Vertical, Horizontal, Both }
