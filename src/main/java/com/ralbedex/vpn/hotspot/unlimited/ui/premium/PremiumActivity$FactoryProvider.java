package com.ralbedex.vpn.hotspot.unlimited.ui.premium;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.BaseLambda;
import unnamed.Initializer;

public final class PremiumActivity$FactoryProvider extends BaseLambda<ViewModelProvider.Factory> implements Initializer<ViewModelProvider.Factory>
{
    public final ComponentActivity $this_viewModels;

    /**
     * The activity is stored, and the factory is read only when invoke runs.
     */
    public PremiumActivity$FactoryProvider(final ComponentActivity $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public final ViewModelProvider.Factory invoke() { return this.$this_viewModels.getDefaultViewModelProviderFactory(); }
}
