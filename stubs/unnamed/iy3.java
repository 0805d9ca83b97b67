// Stand-in for the app object that SessionFactory's product holds, an obfuscated library internal that Java can't reach.
package unnamed;

public final class iy3 {
}
