// Stand-in for Compose's LayoutDirection, an obfuscated library internal that Java can't reach.
package unnamed;

public enum y91 { Ltr, Rtl }
