/*
 * Supplies the CreationExtras that ViewModelLazy passes to the factory when PremiumActivity's view
 * model is first created. It captures an optional producer and the activity. PremiumActivity
 * builds it with a null producer, so there the activity's default extras are always used.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.premium;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class PremiumActivity$ExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras>
{
    public final Function0 $extrasProducer;
    public final ComponentActivity $this_viewModels;

    public PremiumActivity$ExtrasProvider(final Function0 $extrasProducer, final ComponentActivity $this_viewModels) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_viewModels = $this_viewModels;
    }

    // Falls back to the activity's default extras when there is no producer or it yields null.
    @Override
    public final CreationExtras invoke() {
        final Function0 $extrasProducer = this.$extrasProducer;
        CreationExtras creationExtras;
        if ($extrasProducer != null) {
            // The producer is a raw Function0, so its result is cast here; a producer returning
            // another type would throw a ClassCastException at this line.
            creationExtras = (CreationExtras) $extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        creationExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
