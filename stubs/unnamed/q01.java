// Stand-in for Compose's IndicationModifier, an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Has no draw step, unlike Compose, whose version draws the indication.
 */
public final class q01 implements um1 {
    public final o01 instance;

    public q01(o01 instance) { this.instance = instance; }

    public um1 x(um1 next) { return tm1.a(this, next); }

    public boolean D(Function1 predicate) { return (Boolean) predicate.invoke(this); }

    public Object b0(Object initial, Function2 operation) { return operation.invoke(initial, this); }

    public Object z(Object initial, Function2 operation) { return operation.invoke(this, initial); }
}
