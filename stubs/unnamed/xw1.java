// Stand-in for an interface whose k() TreeNode answers, an obfuscated library internal that Java can't reach.
package unnamed;

public interface xw1 {
    boolean k();
}
