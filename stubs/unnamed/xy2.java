// Stand-in for Compose's mutableStateOf$default (d), an obfuscated library internal that Java can't reach.
package unnamed;

public final class xy2 {
    public static bp1 d(Object value, Object policy, int mask, Object marker) {
        return new bp1() {
            Object current = value;

            public Object getValue() { return current; }

            public void setValue(Object value) { current = value; }
        };
    }
}
