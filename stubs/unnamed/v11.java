// Stand-in for Compose's InspectableValue helpers: c = isDebugInspectorInfoEnabled, a = NoInspectorInfo, an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class v11 {
    public static boolean enabled;

    public static boolean c() { return enabled; }

    public static Function1<Object, Unit> a() { return info -> Unit.INSTANCE; }
}
