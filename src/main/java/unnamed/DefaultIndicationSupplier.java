package unnamed;

/**
 * Supplies g40.a as the default indication; share it through INSTANCE.
 */
public final class DefaultIndicationSupplier extends o91<n01> implements rs0<n01> {
    public static final DefaultIndicationSupplier INSTANCE = new DefaultIndicationSupplier();

    public DefaultIndicationSupplier() {
        super(0);
    }

    @Override
    public final n01 n() {
        return g40.a;
    }
}
