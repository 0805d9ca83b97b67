// Stand-in for Compose's staticCompositionLocalOf (d), an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class rv {
    public static <T> a92<T> d(Function0<T> defaultFactory) { return new a92<>(defaultFactory); }
}
