/*
 * List iterator over an n02 vector whose elements sit in a trie root plus a tail array, with
 * support for add, remove and set. A cached ne3 walks the trie part, and the tail is indexed
 * directly. The cursor and size limit live in the i0 base and are read with d and changed with f
 * and g. Every operation first compares the vector's o() counter with a snapshot and throws
 * ConcurrentModificationException on a mismatch; the iterator's own edits resync the snapshot.
 */
package unnamed;

import java.util.ConcurrentModificationException;

import kotlin.ranges.RangesKt;

public final class PersistentVectorIterator<T> extends i0<T> {
    public final n02<T> vector;
    public int modCount;
    /**
     * This is -1 whenever remove or set is not allowed: before the first next or previous, and
     * after add or remove.
     */
    public int lastIndex;
    public ne3<? extends T> trieIterator;

    public PersistentVectorIterator(n02<T> vector, int index) {
        super(index, vector.size());
        this.vector = vector;
        this.modCount = vector.o();
        this.lastIndex = -1;
        this.updateTrieIterator();
    }

    @Override
    public void add(T element) {
        this.checkForComodification();
        // Inserts at the cursor, then moves past the new element. next() then returns the element
        // that followed it, and previous() returns the new element.
        this.vector.add(this.d(), element);
        this.f(this.d() + 1);
        // The reset also sets lastIndex to -1, so a remove or set right after add throws
        // IllegalStateException.
        this.resetAfterModification();
    }

    public final void checkForComodification() {
        if (this.modCount != this.vector.o()) {
            throw new ConcurrentModificationException();
        }
    }

    public final void checkCanRemove() {
        if (this.lastIndex == -1) {
            throw new IllegalStateException();
        }
    }

    public final void resetAfterModification() {
        // The size has changed, so the base's upper limit is refreshed before the snapshot and the
        // trie iterator.
        this.g(this.vector.size());
        this.modCount = this.vector.o();
        this.lastIndex = -1;
        this.updateTrieIterator();
    }

    public final void updateTrieIterator() {
        Object[] root = this.vector.q();
        // With a null root every element is in the tail, and next and previous index it directly.
        if (root == null) {
            this.trieIterator = null;
        } else {
            int rootSize = hm3.d(this.vector.size());
            // The cursor is capped at rootSize, so an iterator that sits in the tail starts its
            // trie walk at the trie's end.
            int trieIndex = RangesKt.coerceAtMost(this.d(), rootSize);
            // For example, r() of 10 gives a height of 3.
            int trieHeight = this.vector.r() / 5 + 1;
            ne3<? extends T> trie = this.trieIterator;
            // An existing ne3 is reset through m instead of being reallocated.
            if (trie == null) {
                this.trieIterator = new ne3<>(root, trieIndex, rootSize, trieHeight);
            } else {
                trie.m(root, trieIndex, rootSize, trieHeight);
            }
        }
    }

    @Override
    public T next() {
        this.checkForComodification();
        this.b();
        this.lastIndex = this.d();
        ne3<? extends T> trie = this.trieIterator;
        if (trie == null) {
            Object[] tail = this.vector.s();
            int index = this.d();
            this.f(index + 1);
            return (T) tail[index];
        } else if (trie.hasNext()) {
            this.f(this.d() + 1);
            return trie.next();
        } else {
            Object[] tail = this.vector.s();
            int index = this.d();
            this.f(index + 1);
            return (T) tail[index - trie.e()];
        }
    }

    @Override
    public T previous() {
        this.checkForComodification();
        this.c();
        // The element about to be returned is at the cursor minus one, so a remove after previous
        // deletes that element.
        this.lastIndex = this.d() - 1;
        ne3<? extends T> trie = this.trieIterator;
        if (trie == null) {
            Object[] tail = this.vector.s();
            this.f(this.d() - 1);
            return (T) tail[this.d()];
        } else if (this.d() > trie.e()) {
            Object[] tail = this.vector.s();
            this.f(this.d() - 1);
            return (T) tail[this.d() - trie.e()];
        } else {
            this.f(this.d() - 1);
            return trie.previous();
        }
    }

    @Override
    public void remove() {
        this.checkForComodification();
        this.checkCanRemove();
        this.vector.remove(this.lastIndex);
        // After next, lastIndex is one behind the cursor, so the cursor steps back to avoid
        // skipping the following element. After previous, lastIndex equals the cursor and the
        // cursor stays.
        if (this.lastIndex < this.d()) {
            this.f(this.lastIndex);
        }

        this.resetAfterModification();
    }

    @Override
    public void set(T element) {
        this.checkForComodification();
        this.checkCanRemove();
        this.vector.set(this.lastIndex, element);
        // The size is unchanged, so only the snapshot and the trie iterator are refreshed.
        // lastIndex is kept, so set can be called again.
        this.modCount = this.vector.o();
        this.updateTrieIterator();
    }
}
