/*
 * Grant callback for a server picked through MainFragment's fragment result listener while
 * disconnected. It captures the tier flag, the server-list state and the tier index, then passes
 * them to connectToServer once ensurePermission succeeds.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import unnamed.LambdaBase;
import unnamed.Resource;
import unnamed.NoArgCallback;
import unnamed.ServersState;
import unnamed.UnitValue;

public final class RetryConnectAction extends LambdaBase implements NoArgCallback {
    public final MainFragment fragment;
    public final boolean isPremium;
    public final Resource<ServersState> state;
    public final int index;

    public RetryConnectAction(MainFragment fragment, boolean isPremium, Resource<ServersState> state, int index) {
        super(0);
        this.fragment = fragment;
        this.isPremium = isPremium;
        this.state = state;
        this.index = index;
    }

    public final void run() {
        // The cast holds because the listener builds this action only after confirming the state
        // is a Resource.Success.
        MainFragment.connectToServerOf(fragment, isPremium, (Resource.Success) state, index);
    }

    @Override
    public Object invoke() {
        run();
        return UnitValue.INSTANCE;
    }
}
