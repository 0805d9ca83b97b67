// Stand-in for Compose's Modifier (um1): then (x), any (D), foldIn (b0), foldOut (z); EMPTY is the Modifier companion, an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface um1 {
    um1 x(um1 next);

    boolean D(Function1 predicate);

    Object b0(Object initial, Function2 operation);

    Object z(Object initial, Function2 operation);

    um1 EMPTY = new um1() {
        public um1 x(um1 next) { return next; }
        public boolean D(Function1 predicate) { return false; }
        public Object b0(Object initial, Function2 operation) { return initial; }
        public Object z(Object initial, Function2 operation) { return initial; }
    };
}
