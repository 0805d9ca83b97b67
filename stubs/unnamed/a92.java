// Stand-in for Compose's ProvidableCompositionLocal, holding its default factory, an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class a92<T> {
    public final Function0<T> defaultFactory;

    public a92(Function0<T> defaultFactory) { this.defaultFactory = defaultFactory; }
}
