// Stand-in for kotlinx.collections.immutable's AbstractListIterator: b/c = checkHasNext/Previous, d/e = index/size, f/g = set them, an obfuscated library internal that Java can't reach.
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class i0<E> implements ListIterator<E> {
    int index;
    int size;

    public i0(int index, int size) {
        this.index = index;
        this.size = size;
    }

    public final void b() {
        if (!hasNext()) throw new NoSuchElementException();
    }

    public final void c() {
        if (!hasPrevious()) throw new NoSuchElementException();
    }

    public final int d() { return index; }

    public final int e() { return size; }

    public final void f(int index) { this.index = index; }

    public final void g(int size) { this.size = size; }

    public boolean hasNext() { return index < size; }

    public boolean hasPrevious() { return index > 0; }

    public int nextIndex() { return index; }

    public int previousIndex() { return index - 1; }

    public void add(E element) { throw new UnsupportedOperationException(); }

    public void remove() { throw new UnsupportedOperationException(); }

    public void set(E element) { throw new UnsupportedOperationException(); }
}
