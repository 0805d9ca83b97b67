package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import unnamed.AppSettings;
import unnamed.BaseViewModel;
import unnamed.BillingRepository;
import unnamed.ConstructorMarker;
import unnamed.Lazies;
import unnamed.LazyValue;
import unnamed.ObservableValue;
import unnamed.Resource;
import unnamed.ServerInfo;
import unnamed.StateHolder;
import unnamed.VpnRepository;

/**
 * Holds the VPN info result, a lazily built StateHolder and a list position for the main screen.
 */
public final class MainViewModel extends BaseViewModel {
    public static final int MAX_ITEMS = 8;
    public static final Companion Companion = new Companion(null);
    public int position;
    public final AppSettings appSettings;
    public ObservableValue<Resource<ServerInfo>> result;
    public final VpnRepository vpnRepository;
    public final LazyValue stateHolder$delegate;
    public final BillingRepository billingRepository;

    /**
     * The result is read from the repository once, at construction, and reassigning it later
     * leaves the repository untouched.
     */
    public MainViewModel(final AppSettings appSettings, final VpnRepository vpnRepository, final BillingRepository billingRepository) {
        super();
        this.appSettings = appSettings;
        this.vpnRepository = vpnRepository;
        this.billingRepository = billingRepository;
        this.result = vpnRepository.getInfoResult();
        // No StateHolder exists until the first getStateHolder call.
        this.stateHolder$delegate = Lazies.lazy(MainViewModel$StateHolderInit.INSTANCE);
    }

    public final int getPosition() {
        return this.position;
    }

    public final StateHolder getStateHolder() {
        return (StateHolder)this.stateHolder$delegate.getValue();
    }

    /**
     * The value is stored as given, with no range check against any list size.
     */
    public final void setPosition(final int position) {
        this.position = position;
    }

    public static final class Companion
    {
        public Companion() {}

        public Companion(final ConstructorMarker marker) {
            this();
        }
    }
}
