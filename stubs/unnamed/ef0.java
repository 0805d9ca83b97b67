// Stand-in for a datatransport event store that as3 takes, an obfuscated library internal that Java can't reach.
package unnamed;

public interface ef0 {
}
