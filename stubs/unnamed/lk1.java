// Stand-in for Compose's Measurable (C = measure), an obfuscated library internal that Java can't reach.
package unnamed;

public interface lk1 {
    a12 C(long constraints);
}
