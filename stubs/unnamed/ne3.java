// Stand-in for kotlinx.collections.immutable's TrieIterator over a trie of 32-wide arrays (m = reset), an obfuscated library internal that Java can't reach.
package unnamed;

public final class ne3<E> extends i0<E> {
    Object[] root;
    int height;

    public ne3(Object[] root, int index, int size, int height) {
        super(index, size);
        this.root = root;
        this.height = height;
    }

    public void m(Object[] root, int index, int size, int height) {
        this.root = root;
        f(index);
        g(size);
        this.height = height;
    }

    E at(int i) {
        Object[] node = root;
        for (int level = height - 1; level > 0; level--) {
            node = (Object[]) node[i >> 5 * level & 31];
        }
        return (E) node[i & 31];
    }

    public E next() {
        b();
        return at(index++);
    }

    public E previous() {
        c();
        return at(--index);
    }
}
