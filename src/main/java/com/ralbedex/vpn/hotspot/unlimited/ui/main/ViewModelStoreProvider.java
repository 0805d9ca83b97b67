/*
 * Gives MainFragment's view model lazy the store of the shared owner. Reading the owner lazily
 * delays the lookup until the view model is first requested, and the view model then lives in that
 * owner's store.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import unnamed.LambdaBase;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import unnamed.NoArgCallback;

public final class ViewModelStoreProvider extends LambdaBase<ViewModelStore> implements NoArgCallback<ViewModelStore> {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
