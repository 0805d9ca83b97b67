package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import unnamed.CreationData;
import unnamed.LambdaBase;
import unnamed.LazyValue;
import unnamed.NoArgCallback;
import unnamed.ViewModelLazies;
import unnamed.ViewModelOwner;

/**
 * Picks the creation extras in three steps. First, the explicit provider, if present and non-null.
 * Next, the owner's defaults, when it offers a default factory. Last, CreationData.Empty.
 * MainFragment passes a null provider, so the owner's defaults apply.
 */
public final class CreationExtrasProvider extends LambdaBase<CreationData> implements NoArgCallback<CreationData> {
    public final NoArgCallback extrasProvider;
    public final LazyValue owner;

    public CreationExtrasProvider(NoArgCallback extrasProvider, LazyValue owner) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.owner = owner;
    }

    @Override
    public final CreationData invoke() {
        CreationData defaultViewModelCreationExtras;
        NoArgCallback provider = this.extrasProvider;
        if (provider != null && (defaultViewModelCreationExtras = (CreationData) provider.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        ViewModelOwner storeOwner = ViewModelLazies.ownerOf(this.owner);
        HasDefaultViewModelProviderFactory lifecycleowner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (lifecycleowner != null) {
            defaultViewModelCreationExtras = lifecycleowner.getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = null;
        }
        return defaultViewModelCreationExtras == null ? CreationData.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
