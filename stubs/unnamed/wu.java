// Stand-in for Compose's ComposedModifier and Modifier.composed (c), an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class wu implements um1 {
    public final Function1 inspectorInfo;
    public final Function3 factory;

    public wu(Function1 inspectorInfo, Function3 factory) {
        this.inspectorInfo = inspectorInfo;
        this.factory = factory;
    }

    public static um1 c(um1 modifier, Function1 inspectorInfo, Function3 factory) {
        return modifier.x(new wu(inspectorInfo, factory));
    }

    public um1 x(um1 next) { return tm1.a(this, next); }

    public boolean D(Function1 predicate) { return (Boolean) predicate.invoke(this); }

    public Object b0(Object initial, Function2 operation) { return operation.invoke(initial, this); }

    public Object z(Object initial, Function2 operation) { return operation.invoke(this, initial); }
}
