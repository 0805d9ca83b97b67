package unnamed;

public final class PackedLongUtils {
    // Packs two ints into one long, the first one in the high 32 bits.
    public static final long packIntPair(int v1, int v2) {
        // The mask keeps a negative second value from overwriting the high half. For example, (1,
        // -1) gives 0x1FFFFFFFF.
        return o21.c(v2 & 0xffffffffL | (long) v1 << 32);
    }

    public static final long swapPackedHalves(long packed) {
        return nx2.a(o21.g(packed), o21.f(packed));
    }
}
