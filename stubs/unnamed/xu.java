// Stand-in for Compose's Composer: a slot table read in order; e/K = start/end group, O = changed, f = rememberedValue, G = updateRememberedValue, a_4.a() = Empty, an obfuscated library internal that Java can't reach.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class xu {
    public static final Companion a_4 = new Companion();
    public final List<Object> slots = new ArrayList<>();
    public int cursor;
    public int depth;

    public void e(int key) {
        if (depth++ == 0) {
            cursor = 0;
        }
    }

    public void K() { depth--; }

    public boolean O(Object value) {
        boolean changed = cursor >= slots.size() || !Objects.equals(slots.get(cursor), value);
        write(value);
        return changed;
    }

    public Object f() {
        if (cursor >= slots.size()) slots.add(a_4.a());
        return slots.get(cursor++);
    }

    public void G(Object value) {
        cursor--;
        write(value);
    }

    void write(Object value) {
        if (cursor < slots.size()) {
            slots.set(cursor, value);
        } else {
            slots.add(value);
        }
        cursor++;
    }

    public static final class Companion {
        static final Object EMPTY = new Object();

        public Object a() { return EMPTY; }
    }
}
