// Stand-in for the bound type of TreeNode's left and right, an obfuscated library internal that Java can't reach.
package unnamed;

public final class as2 {
}
