/*
 * Grant callback for the smart-choice path of MainFragment's fragment result listener. It runs
 * after the profile has been set to null and the screen shows connecting, and it calls the root
 * activity's toggle action.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity;

import unnamed.LambdaBase;
import unnamed.NoArgCallback;
import unnamed.UnitValue;

public final class ResultPremiumAction extends LambdaBase implements NoArgCallback {
    public final MainFragment fragment;

    public ResultPremiumAction(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void run() {
        ((RootActivity) fragment.getActivity()).getToggleAction().invoke();
    }

    @Override
    public Object invoke() {
        run();
        return UnitValue.INSTANCE;
    }
}
