// Stand-in for Compose's IndicationInstance, an obfuscated library internal that Java can't reach.
package unnamed;

public interface o01 {
}
