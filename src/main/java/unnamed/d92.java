package unnamed;

import javax.inject.Provider;

/**
 * The dependency graph's provider type: javax.inject.Provider under its obfuscated name.
 */
public interface d92<T> extends Provider<T> {
}
