// Stand-in for dagger.internal.Factory, an obfuscated library internal that Java can't reach.
package unnamed;

public interface ug0<T> extends d92<T> {
}
