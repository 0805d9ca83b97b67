// Stand-in for Compose's Placeable (s0 = width, n0 = height) and its PlacementScope (a; l = place), an obfuscated library internal that Java can't reach.
package unnamed;

public abstract class a12 {
    public int width;
    public int height;
    public long placedAt;

    public int s0() { return width; }

    public int n0() { return height; }

    public static class a {
        public static void l(a scope, a12 placeable, long offset, float zIndex, int mask, Object marker) {
            placeable.placedAt = offset;
        }
    }
}
