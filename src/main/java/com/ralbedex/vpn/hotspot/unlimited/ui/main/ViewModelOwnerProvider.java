package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import unnamed.LambdaBase;
import unnamed.NoArgCallback;
import unnamed.ViewModelOwner;

public final class ViewModelOwnerProvider extends LambdaBase<ViewModelOwner> implements NoArgCallback<ViewModelOwner> {
    public final NoArgCallback provider;

    public ViewModelOwnerProvider(NoArgCallback provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelOwner invoke() {
        // The provider's result must be a ViewModelOwner, or this cast throws.
        return (ViewModelOwner) this.provider.invoke();
    }
}
