// Stand-in for Compose's Modifier.Element defaults: any (a), foldIn (b), foldOut (c), an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class vm1 {
    public static boolean a(um1 element, Function1 predicate) { return (Boolean) predicate.invoke(element); }

    public static Object b(um1 element, Object initial, Function2 operation) { return operation.invoke(initial, element); }

    public static Object c(um1 element, Object initial, Function2 operation) { return operation.invoke(element, initial); }
}
