// Stand-in for the receiver scope of a Compose gesture state's run block, an obfuscated library internal that Java can't reach.
package unnamed;

public interface o22 {
}
