/*
 * Denial callback for the picked-server path of MainFragment's fragment result listener. It resets
 * the screen to disconnected, then toasts the connection-check message, with the monitor's error
 * text as the format argument.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import androidx.fragment.app.Fragment;

import com.ralbedex.vpn.hotspot.unlimited.R;

import unnamed.LambdaBase;
import unnamed.OneArgCallback;
import unnamed.UiExtensions;
import unnamed.UnitValue;

public final class RetryFailureReporter extends LambdaBase implements OneArgCallback {
    public final MainFragment fragment;

    public final void run(String message) {
        // Disconnecting clears the connecting state that the listener applied before calling
        // ensurePermission.
        MainFragment.applyDisconnectedOf(fragment);
        Fragment target = fragment;
        UiExtensions.toast(target,
                target.getString(R.string.check_your_internet_connection_and_try_again_later_with_code,
                        message));
    }

    public RetryFailureReporter(MainFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object message) {
        run((String) message);
        return UnitValue.INSTANCE;
    }
}
