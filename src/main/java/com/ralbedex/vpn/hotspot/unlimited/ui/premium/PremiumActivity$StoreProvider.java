/*
 * Gives ViewModelLazy the activity's ViewModelStore at invoke time, so the view model is kept in,
 * and reused from, the store owned by that activity.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.premium;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class PremiumActivity$StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore>
{
    public final ComponentActivity $this_viewModels;

    public PremiumActivity$StoreProvider(final ComponentActivity $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public final ViewModelStore invoke() { return this.$this_viewModels.getViewModelStore(); }
}
