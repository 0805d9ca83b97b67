package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import unnamed.LambdaBase;
import unnamed.LazyValue;
import unnamed.ModelStore;
import unnamed.NoArgCallback;
import unnamed.ViewModelLazies;

public final class ViewModelStoreProvider extends LambdaBase<ModelStore> implements NoArgCallback<ModelStore> {
    public final LazyValue owner;

    public ViewModelStoreProvider(LazyValue owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ModelStore invoke() {
        // The first call here resolves the shared owner lazy. Later calls reuse that owner.
        return ViewModelLazies.ownerOf(this.owner).getViewModelStore();
    }
}
