/*
 * Supplies the ViewModel factory for MainFragment's lazy view model. It reads the owner from the
 * lazy shared with the store and extras providers. If that owner offers a non-null default
 * factory, that factory is returned. Otherwise the fragment's own default factory is used.
 * MainFragment's owner is the fragment itself, so in practice both paths lead to the fragment's
 * factory.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import unnamed.LambdaBase;
import kotlin.Lazy;
import unnamed.NoArgCallback;
import androidx.lifecycle.ViewModelStoreOwner;

public final class FactoryProvider extends LambdaBase<ViewModelProvider.Factory> implements NoArgCallback<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Lazy owner;

    public FactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Reading the lazy resolves the owner on first use; later calls reuse it.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory lifecycleowner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (lifecycleowner != null && (defaultViewModelProviderFactory = lifecycleowner.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
