// Stand-in for a datatransport scheduler that as3 takes, an obfuscated library internal that Java can't reach.
package unnamed;

public interface qs3 {
}
