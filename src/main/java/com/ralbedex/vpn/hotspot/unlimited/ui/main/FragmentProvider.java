/*
 * Returns the fragment it was built with. MainFragment wraps it in ViewModelOwnerProvider, so the
 * fragment itself becomes the view model store owner.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import androidx.fragment.app.Fragment;

import unnamed.LambdaBase;
import unnamed.NoArgCallback;

public final class FragmentProvider extends LambdaBase<Fragment> implements NoArgCallback<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
