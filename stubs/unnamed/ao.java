// Stand-in for kotlinx.coroutines' Channel$default (b), an obfuscated library internal that Java can't reach.
package unnamed;

public final class ao {
    public static <E> qn<E> b(int capacity, Object onBufferOverflow, Object onUndeliveredElement, int mask, Object marker) {
        return new qn<>(capacity);
    }
}
