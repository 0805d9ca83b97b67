// Stand-in for kotlinx.collections.immutable's rootSize (d): the elements held by the trie, the rest are in the tail, an obfuscated library internal that Java can't reach.
package unnamed;

public final class hm3 {
    public static int d(int vectorSize) { return vectorSize <= 32 ? 0 : (vectorSize - 1) & ~31; }
}
