/*
 * Stateless zero-argument function shared through INSTANCE that returns g40.a. IndicationUtils
 * hands it to rv.d to build the default indication value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultIndicationSupplier extends Lambda<n01> implements Function0<n01> {
    public static final DefaultIndicationSupplier INSTANCE = new DefaultIndicationSupplier();

    public DefaultIndicationSupplier() {
        super(0);
    }

    @Override
    public final n01 invoke() {
        return g40.a;
    }
}
