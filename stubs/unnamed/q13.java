// Stand-in for the value type of TransformOps, an obfuscated library internal that Java can't reach.
package unnamed;

public interface q13 {
}
