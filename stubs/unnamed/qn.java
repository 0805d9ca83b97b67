// Stand-in for kotlinx.coroutines' Channel: a buffer of the given capacity, closed with an optional cause, an obfuscated library internal that Java can't reach.
package unnamed;

import java.util.ArrayDeque;

public class qn<E> {
    public final int capacity;
    public final ArrayDeque<E> buffer = new ArrayDeque<>();
    public boolean closed;
    public Throwable closeCause;

    public qn(int capacity) { this.capacity = capacity; }

    public boolean offer(E element) {
        if (closed || buffer.size() >= Math.max(capacity, 1)) return false;
        return buffer.add(element);
    }

    public E poll() { return buffer.poll(); }

    public void close(Throwable cause) {
        closed = true;
        closeCause = cause;
    }
}
