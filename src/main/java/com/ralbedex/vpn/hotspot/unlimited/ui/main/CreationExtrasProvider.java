package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.LambdaBase;
import kotlin.Lazy;
import unnamed.NoArgCallback;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Picks the creation extras in three steps. First, the explicit provider, if present and non-null.
 * Next, the owner's defaults, when it offers a default factory. Last, CreationExtras.Empty.
 * MainFragment passes a null provider, so the owner's defaults apply.
 */
public final class CreationExtrasProvider extends LambdaBase<CreationExtras> implements NoArgCallback<CreationExtras> {
    public final NoArgCallback extrasProvider;
    public final Lazy owner;

    public CreationExtrasProvider(NoArgCallback extrasProvider, Lazy owner) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        NoArgCallback provider = this.extrasProvider;
        if (provider != null && (defaultViewModelCreationExtras = (CreationExtras) provider.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory lifecycleowner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (lifecycleowner != null) {
            defaultViewModelCreationExtras = lifecycleowner.getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = null;
        }
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
