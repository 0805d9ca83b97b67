/*
 * Turns any NoArgCallback into a ViewModelStoreOwner source by casting its result. MainFragment
 * feeds it FragmentProvider and wraps it in a NONE-mode lazy, so it runs when the owner is first
 * needed.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import unnamed.LambdaBase;
import unnamed.NoArgCallback;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelOwnerProvider extends LambdaBase<ViewModelStoreOwner> implements NoArgCallback<ViewModelStoreOwner> {
    public final NoArgCallback provider;

    public ViewModelOwnerProvider(NoArgCallback provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
