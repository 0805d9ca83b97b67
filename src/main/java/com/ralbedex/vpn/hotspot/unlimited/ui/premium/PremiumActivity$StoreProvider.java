package com.ralbedex.vpn.hotspot.unlimited.ui.premium;

import androidx.activity.ComponentActivity;

import unnamed.BaseLambda;
import unnamed.Initializer;
import unnamed.ModelStore;

public final class PremiumActivity$StoreProvider extends BaseLambda<ModelStore> implements Initializer<ModelStore>
{
    public final ComponentActivity $this_viewModels;

    /**
     * The activity is stored, and the store is read only when invoke runs.
     */
    public PremiumActivity$StoreProvider(final ComponentActivity $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public final ModelStore invoke() { return this.$this_viewModels.getViewModelStore(); }
}
