package com.ralbedex.vpn.hotspot.unlimited.ui.premium;

import androidx.activity.ComponentActivity;

import unnamed.BaseLambda;
import unnamed.Initializer;
import unnamed.ModelCreationExtras;

public final class PremiumActivity$ExtrasProvider extends BaseLambda<ModelCreationExtras> implements Initializer<ModelCreationExtras>
{
    public final Initializer $extrasProducer;
    public final ComponentActivity $this_viewModels;

    /**
     * PremiumActivity passes a null producer, so there the activity's default extras are always
     * used.
     */
    public PremiumActivity$ExtrasProvider(final Initializer $extrasProducer, final ComponentActivity $this_viewModels) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_viewModels = $this_viewModels;
    }

    // Falls back to the activity's default extras when there is no producer or it yields null.
    @Override
    public final ModelCreationExtras invoke() {
        final Initializer $extrasProducer = this.$extrasProducer;
        ModelCreationExtras creationExtras;
        if ($extrasProducer != null) {
            creationExtras = (ModelCreationExtras) $extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        creationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
