// Stand-in for kotlinx.collections.immutable's PersistentVectorBuilder: a list whose first elements are shown as a trie (q = root, r = rootShift) and the rest as the tail (s); o = modCount, an obfuscated library internal that Java can't reach.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class n02<E> extends AbstractList<E> {
    final List<E> items = new ArrayList<>();

    public E get(int index) { return items.get(index); }

    public int size() { return items.size(); }

    public void add(int index, E element) {
        items.add(index, element);
        modCount++;
    }

    public E remove(int index) {
        modCount++;
        return items.remove(index);
    }

    public E set(int index, E element) { return items.set(index, element); }

    public int o() { return modCount; }

    int height() {
        int height = 1;
        for (int capacity = 32; capacity < hm3.d(size()); capacity *= 32) height++;
        return height;
    }

    public Object[] q() {
        int rootSize = hm3.d(size());
        return rootSize == 0 ? null : node(0, height());
    }

    Object[] node(int start, int height) {
        Object[] node = new Object[32];
        int span = 1 << 5 * (height - 1);
        for (int i = 0; i < 32 && start + i * span < hm3.d(size()); i++) {
            node[i] = height == 1 ? items.get(start + i) : node(start + i * span, height - 1);
        }
        return node;
    }

    public int r() { return 5 * (height() - 1); }

    public Object[] s() {
        Object[] tail = new Object[32];
        List<E> rest = items.subList(hm3.d(size()), size());
        for (int i = 0; i < rest.size(); i++) tail[i] = rest.get(i);
        return tail;
    }
}
