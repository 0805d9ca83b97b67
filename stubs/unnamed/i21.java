// Stand-in for Compose's IntOffset, boxed (j = unbox), an obfuscated library internal that Java can't reach.
package unnamed;

public final class i21 {
    public final long packed;

    public i21(long packed) { this.packed = packed; }

    public long j() { return packed; }
}
