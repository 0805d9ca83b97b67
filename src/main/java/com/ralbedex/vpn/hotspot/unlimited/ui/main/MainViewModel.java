/*
 * The constructor stores the three helpers, takes the info-result LiveData from the server loader
 * once and wraps StateHolderInit in a Kotlin lazy delegate. The StateHolder is therefore built
 * only when getCountryResolver is first called, and that same object is reused afterwards.
 * connectionState is a plain int that starts at 0 and changes only through its setter or direct
 * field writes, and nothing here observes it.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.BillingHelper;
import unnamed.PrefsStore;
import unnamed.Resource;
import unnamed.ServerLoader;
import unnamed.ServersState;
import unnamed.StateHolder;

/**
 * Holds the VPN info result, a lazily built StateHolder and the connection state for the main screen.
 */
public final class MainViewModel extends ViewModel {
    public static final int MAX_ITEMS = 8;
    public static final Companion Companion = new Companion(null);
    public int connectionState;
    public final PrefsStore appSettings;
    public MutableLiveData<Resource<ServersState>> result;
    public final ServerLoader vpnRepository;
    public final Lazy stateHolder$delegate;
    public final BillingHelper billingRepository;

    public MainViewModel(final PrefsStore appSettings, final ServerLoader vpnRepository, final BillingHelper billingRepository) {
        super();
        this.appSettings = appSettings;
        this.vpnRepository = vpnRepository;
        this.billingRepository = billingRepository;
        // result is public and not final, so code that reassigns it replaces only this view
        // model's reference, not the loader's.
        this.result = vpnRepository.getInfoResult();
        this.stateHolder$delegate = LazyKt.lazy(MainViewModel$StateHolderInit.INSTANCE);
    }

    public final int getConnectionState() {
        return this.connectionState;
    }

    /**
     * The first call runs StateHolderInit through the lazy delegate, and later calls return the
     * object it produced.
     */
    public final StateHolder getCountryResolver() {
        return (StateHolder)this.stateHolder$delegate.getValue();
    }

    /**
     * The value is stored as given, with no range check.
     */
    public final void setConnectionState(final int connectionState) {
        this.connectionState = connectionState;
    }

    public static final class Companion
    {
        public Companion() {}

        public Companion(final DefaultConstructorMarker marker) {
            // Delegates to the no-argument constructor, so both forms build the same empty
            // companion.
            this();
        }
    }
}
