// Stand-in for Compose's InputModeManager (a = getInputMode), an obfuscated library internal that Java can't reach.
package unnamed;

public interface o11 {
    int a();
}
