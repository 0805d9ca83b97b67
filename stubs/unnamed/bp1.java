// Stand-in for Compose's MutableState, an obfuscated library internal that Java can't reach.
package unnamed;

public interface bp1 {
    Object getValue();

    void setValue(Object value);
}
