/*
 * Gives ViewModelLazy the activity's default ViewModelProvider.Factory, read only when invoked,
 * which happens on the first access of PremiumActivity's view model.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.premium;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PremiumActivity$FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory>
{
    public final ComponentActivity $this_viewModels;

    public PremiumActivity$FactoryProvider(final ComponentActivity $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public final ViewModelProvider.Factory invoke() { return this.$this_viewModels.getDefaultViewModelProviderFactory(); }
}
