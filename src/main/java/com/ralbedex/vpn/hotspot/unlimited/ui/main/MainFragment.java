/*
 * Drives the main connect screen: a power button and a server row. The button's icon, text, glow
 * and progress reflect one of five connection states kept in MainViewModel. The row shows either
 * the chosen server or the smart choice. Clicks go through observeServerState, which watches the
 * root activity's server list and runs click-specific callbacks on Loading, Success and Error.
 * After ensurePermission consults the connection monitor, connections go to the activity's toggle
 * action or its server callback. The activity reports progress back through the apply methods set
 * in registerCallbacks. The binding and pulse animator exist only while a view does.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.main;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralbedex.vpn.hotspot.unlimited.R;
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity;
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;

import unnamed.Logger;
import unnamed.BaseFragment;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentKt;
import kotlin.collections.CollectionsKt;
import unnamed.LambdaBase;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import unnamed.Resource;
import unnamed.MainFragmentBinding;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.NoArgCallback;
import unnamed.OneArgCallback;
import unnamed.Outcome;
import unnamed.OutcomeFailures;
import kotlin.jvm.internal.Reflection;
import unnamed.Server;
import unnamed.ServersState;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import unnamed.UiExtensions;
import unnamed.UnitValue;
import androidx.lifecycle.Observer;

public final class MainFragment extends BaseFragment
        implements View.OnClickListener {
    public static final MainFragment.Companion Companion = new MainFragment.Companion(null);
    public static final int STABILITY;
    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding returns null outside that
     * window, and the apply methods' try blocks catch the resulting failures.
     */
    public MainFragmentBinding binding;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Rebuilt by setupPulseAnimator on every onViewCreated; null only before the first view
     * exists.
     */
    public ValueAnimator pulseAnimator;
    /**
     * Set by startPulse and cleared by stopPulse. onPulseUpdate recolors the glow only while this
     * is true.
     */
    public boolean pulsing;
    /**
     * Observer most recently attached by observeServerState for the connect button. The next
     * observeServerState call of either kind removes it.
     */
    public Observer<Resource<ServersState>> serverObserver;
    /**
     * Observer most recently attached by observeServerState for the choose-server button. It is
     * removed the same way as serverObserver.
     */
    public Observer<Resource<ServersState>> smartObserver;
    /**
     * Resolved on the first getViewModel call; the constructor shows how the owner, store, extras
     * and factory are found.
     */
    public final Lazy viewModel;

    static {
        STABILITY = 8;
    }

    public MainFragment() {
        // FragmentProvider feeds one NONE-mode lazy owner, which the store, extras and factory
        // providers share. MainViewModel therefore lives in this fragment's own ViewModelStore and
        // is built with the fragment's default factory and extras. NONE adds no locking, so first
        // access must come from a single thread.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy),
                new FactoryProvider(this, ownerLazy));
    }

    /**
     * Handles one Resource from the server LiveData for observeServerState. On Success it renames
     * servers if needed, stores the state in the activity view model, then calls onSuccess. On
     * Error it toasts and calls onError, but only after a Loading has set loadingSeen. On Loading
     * it sets the flag and calls onLoading. Any other value is ignored.
     */
    public static final void onServerListState(MainFragment fragment, NoArgCallback onSuccess, Ref.BooleanRef loadingSeen,
                                               NoArgCallback onError, NoArgCallback onLoading, Resource state) {
        if (state instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) state;
            // Only the first server is tested. An empty list skips the renaming but still stores
            // the state and calls onSuccess.
            Server firstServer = CollectionsKt.firstOrNull(((ServersState) success.getData()).getServers());
            if (firstServer != null) {
                String countryName = fragment.getViewModel().getCountryResolver()
                        .getCountryName(fragment.requireContext(), firstServer.getCountryCode());
                // Puts the country name in front of every server name
                if (!StringsKt.startsWith(firstServer.getName(), countryName, false)) {
                    // Example: the first server is named "Node 1" and its country resolves to
                    // "Spain". The case-sensitive prefix check fails, so every server becomes
                    // "<its country> - <name>", here "Spain - Node 1". On the next Success the
                    // first name already starts with "Spain", so nothing is prefixed twice.
                    Iterable servers = ((ServersState) success.getData()).getServers();
                    Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(servers, 10));
                    for (Server server : (Iterable<Server>) servers) {
                        // The names change on the Server objects themselves, so the state saved
                        // below already carries the prefixed names.
                        server.setName(fragment.getViewModel().getCountryResolver()
                                .getCountryName(fragment.requireContext(), server.getCountryCode()) + " - " + server.getName());
                        results.add(UnitValue.INSTANCE);
                    }
                }
            }
            ((RootActivity) fragment.getActivity()).getViewModel().setServerList(state);
            // Storing before onSuccess lets the callback, and anything it triggers, read the new
            // list through getServerList.
            onSuccess.invoke();
        } else if (state instanceof Resource.Error) {
            // An error is only reported once a loading state has been seen
            if (loadingSeen.element) {
                // loadingSeen belongs to a single observeServerState call. An Error already held
                // by the LiveData is delivered at once to the new observer, and it produces no
                // toast.
                UiExtensions.toast(fragment,
                        fragment.getString(R.string.check_your_internet_connection_and_try_again_later_with_code,
                                ((Resource.Error) state).getError().getMessage()));
                onError.invoke();
            }
        } else if (state instanceof Resource.Loading) {
            // Loading both arms the error report and reruns onLoading, which observeServerState
            // fills with its onStart callback.
            loadingSeen.element = true;
            onLoading.invoke();
        }
    }

    /**
     * Observer for the root view model's getPremium LiveData. FALSE shows the get-premium button,
     * TRUE hides it, and null leaves it as it is.
     */
    public static final void onLoadingChanged(MainFragment fragment, Boolean loading) {
        if (Intrinsics.areEqual(loading, Boolean.FALSE)) {
            UiExtensions.show(fragment.getBinding().mainGetPremium);
        } else if (Intrinsics.areEqual(loading, Boolean.TRUE)) {
            UiExtensions.hide(fragment.getBinding().mainGetPremium);
        }
    }

    /**
     * Update listener body for pulseAnimator. hsv and color are shared across frames; only the hue
     * changes, sweeping from 0 to 360 with saturation and value fixed at 1. Example: fraction 0.25
     * gives hue 90, fully saturated. A tint failure goes into an Outcome that is not used further;
     * any other exception is logged.
     */
    public static final void onPulseUpdate(float[] hsv, Ref.IntRef color, MainFragment fragment, ValueAnimator animator) {
        try {
            hsv[0] = 360 * animator.getAnimatedFraction();
            color.element = Color.HSVToColor(hsv);
            if (fragment.pulsing) {
                try {
                    DrawableCompat.setTint(fragment.getBinding().glowBackground.getBackground(), color.element);
                    Outcome.of(UnitValue.INSTANCE);
                } catch (Throwable throwable) {
                    Outcome.of(OutcomeFailures.create(throwable));
                }
            }
        } catch (Exception exception) {
            Logger.INSTANCE.error(exception);
        }
    }

    /**
     * The fragment result API delivers a pending result once the fragment is started, so
     * registering here also receives results set while this screen was not shown.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final class ServerResultListener extends LambdaBase implements Function2 {
            /**
             * The bundle carries a tier index and a premium flag. An index of -1 is handled as the
             * smart choice.
             */
            public final void run(String key, Bundle result) {
                int index = result.getInt("z6f4iedwt");
                boolean premium = result.getBoolean("94o335e1");
                ((RootActivity) MainFragment.this.getActivity()).getViewModel().setBestServerPair(new Pair<>(index, premium));
                Resource<ServersState> state = ((RootActivity) MainFragment.this.getActivity()).getViewModel().getServerList();
                if (state instanceof Resource.Success) {
                    if (index != -1) {
                        MainFragment.this.updateSelectedServer();
                        // State 0 (disconnected) connects only after ensurePermission passes. Any
                        // other state goes straight to connectToServer with the new choice.
                        if (MainFragment.getViewModelOf(MainFragment.this).getConnectionState() == 0) {
                            MainFragment.applyConnectingOf(MainFragment.this);
                            MainFragment fragment = MainFragment.this;
                            MainFragment.ensurePermissionOf(fragment, new RetryConnectAction(fragment, premium, state, index),
                                    new RetryFailureReporter(MainFragment.this));
                        } else {
                            MainFragment.connectToServerOf(MainFragment.this, premium, (Resource.Success) state, index);
                        }
                    } else {
                        MainFragment.this.showSmartChoice();
                        // The smart choice takes the best profile, not the server picked before.
                        ((RootActivity) MainFragment.this.getActivity()).getViewModel().setProfile(null);
                        // As above, a disconnected screen goes through ensurePermission first,
                        // while any other state runs the toggle action at once.
                        if (MainFragment.getViewModelOf(MainFragment.this).getConnectionState() == 0) {
                            MainFragment.applyConnectingOf(MainFragment.this);
                            MainFragment fragment = MainFragment.this;
                            MainFragment.ensurePermissionOf(fragment, new ResultPremiumAction(fragment),
                                    new ResultFailureReporter(MainFragment.this));
                        } else {
                            ((RootActivity) MainFragment.this.getActivity()).getToggleAction().invoke();
                        }
                    }
                }
            }

            public ServerResultListener() {
                super(2);
            }

            @Override
            public Object invoke(Object key, Object result) {
                run((String) key, (Bundle) result);
                return UnitValue.INSTANCE;
            }
        }
        // setFragmentResultListener keeps one listener per request key for this fragment, so each
        // onCreate replaces the previous listener.
        FragmentKt.setFragmentResultListener(this, "a6cxaffjei", new ServerResultListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated before the selection is drawn, because updateSelectedServer and showSmartChoice
        // both write to the binding.
        this.binding = MainFragmentBinding.inflate(inflater, container, false);
        // The pair's first value is the tier index, and -1 selects the smart-choice display.
        // Example: pair (2, false) shows the third visible free server.
        if (((Number) ((RootActivity) getActivity()).getViewModel().getBestServerPair().getFirst()).intValue() != -1) {
            updateSelectedServer();
        } else {
            showSmartChoice();
        }
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view builds its own animator, and syncStateUi starts it again.
        stopPulse();
        // From here until the next onCreateView, getBinding returns null.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        UiExtensions.logScreen(Logger.INSTANCE, MainFragment.class.getSimpleName());
        // All four clickable views share onClick, which dispatches on the view id.
        getBinding().mainCrConnect.setOnClickListener(this);
        getBinding().mainChooseServer.setOnClickListener(this);
        getBinding().mainIvDrawerMenu.setOnClickListener(this);
        getBinding().mainGetPremium.setOnClickListener(this);
        // setForceDarkAllowed exists from API 29, so older releases skip it.
        if (Build.VERSION.SDK_INT >= 29) {
            getBinding().powerBackground.setForceDarkAllowed(false);
        }
        // Built before registerCallbacks and syncStateUi, so states 1, 3 and 4, whether restored
        // or reported by the activity, can start this view's animator.
        setupPulseAnimator();
        registerCallbacks();
        // Observed with the view lifecycle owner, so the observer ends with this view.
        MainFragment fragment = this;
        ((RootActivity) getActivity()).getViewModel().getPremium().observe(getViewLifecycleOwner(),
                loading -> onLoadingChanged(fragment, loading));
        ((RootActivity) getActivity()).onMainScreenShown();
        // Redraws whatever connection state the view model kept while the view was recreated.
        syncStateUi();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Choose server: ServerLayoutAction shows the loading row while the list loads.
        // ChooseServerAction navigates to the server list on Success, and an Error restores the
        // row. Because forConnect is false, DisconnectedAction runs before observing, and
        // PrimaryLayoutResetAction is never called.
        if (id == R.id.mainChooseServer) {
            final class ChooseServerAction extends LambdaBase implements NoArgCallback {
                public final void run() {
                    MainFragment.showPrimaryLayoutAltOf(MainFragment.this);
                    MainFragment fragment = MainFragment.this;
                    // A failure from findNavController or navigate is caught and wrapped in an
                    // Outcome that is not used further.
                    try {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_mainFragment_to_serversFragment);
                        Outcome.of(UnitValue.INSTANCE);
                    } catch (Throwable throwable) {
                        Outcome.of(OutcomeFailures.create(throwable));
                    }
                }

                public ChooseServerAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            final class ServerLayoutAction extends LambdaBase implements NoArgCallback {
                public ServerLayoutAction() {
                    super(0);
                }

                public final void run() {
                    MainFragment.showServerLayoutOf(MainFragment.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            final class PrimaryLayoutAction extends LambdaBase implements NoArgCallback {
                public PrimaryLayoutAction() {
                    super(0);
                }

                public final void run() {
                    MainFragment.showPrimaryLayoutOf(MainFragment.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            final class DisconnectedAction extends LambdaBase implements NoArgCallback {
                public DisconnectedAction() {
                    super(0);
                }

                public final void run() {
                    MainFragment.applyDisconnectedOf(MainFragment.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            final class PrimaryLayoutResetAction extends LambdaBase implements NoArgCallback {
                public PrimaryLayoutResetAction() {
                    super(0);
                }

                public final void run() {
                    MainFragment.showPrimaryLayoutOf(MainFragment.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            observeServerState(new ChooseServerAction(), new ServerLayoutAction(), new PrimaryLayoutAction(),
                    new DisconnectedAction(), new PrimaryLayoutResetAction(), false);
        } else if (id == R.id.mainCrConnect) {
            // Connect button: ScanningAction puts the screen in the scanning state while the list
            // loads. ConnectAction runs on Success, and an Error resets to disconnected. Because
            // forConnect is true, ResetAction restores the server row before observing, and
            // DisconnectedSecondAction is never called.
            final class ConnectAction extends LambdaBase implements NoArgCallback {
                public final void run() {
                    // States 0 and 4 start a fresh connection through ensurePermission. States 1,
                    // 2 and 3 go straight to the toggle action.
                    if (MainFragment.getViewModelOf(MainFragment.this).getConnectionState() != 0
                            && MainFragment.getViewModelOf(MainFragment.this).getConnectionState() != 4) {
                        ((RootActivity) MainFragment.this.getActivity()).getToggleAction().invoke();
                    } else {
                        MainFragment.applyConnectingOf(MainFragment.this);
                        MainFragment fragment = MainFragment.this;
                        MainFragment.ensurePermissionOf(fragment, new ConnectFailurePremiumAction(fragment),
                                new ConnectFailureReporter(MainFragment.this));
                    }
                }

                public ConnectAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            final class ScanningAction extends LambdaBase implements NoArgCallback {
                public ScanningAction() {
                    super(0);
                }

                public final void run() {
                    MainFragment.applyScanningOf(MainFragment.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            final class DisconnectedFirstAction extends LambdaBase implements NoArgCallback {
                public DisconnectedFirstAction() {
                    super(0);
                }

                public final void run() {
                    MainFragment.applyDisconnectedOf(MainFragment.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            final class DisconnectedSecondAction extends LambdaBase implements NoArgCallback {
                public DisconnectedSecondAction() {
                    super(0);
                }

                public final void run() {
                    MainFragment.applyDisconnectedOf(MainFragment.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            final class ResetAction extends LambdaBase implements NoArgCallback {
                public ResetAction() {
                    super(0);
                }

                public final void run() {
                    MainFragment.showPrimaryLayoutOf(MainFragment.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return UnitValue.INSTANCE;
                }
            }
            observeServerState(new ConnectAction(), new ScanningAction(), new DisconnectedFirstAction(),
                    new DisconnectedSecondAction(), new ResetAction(), true);
        } else if (id == R.id.mainGetPremium) {
            PremiumActivity.Companion.startWithDefaults(PremiumActivity.Companion, requireContext(), false, 2, null);
        } else if (id == R.id.mainIvDrawerMenu) {
            // The drawer icon opens or closes the activity's start-side drawer, depending on
            // whether it is already open.
            if (((RootActivity) getActivity()).getBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
                ((RootActivity) getActivity()).getBinding().drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                ((RootActivity) getActivity()).getBinding().drawerLayout.openDrawer(GravityCompat.START);
            }
        }
    }

    /**
     * The state is stored first, so it is kept even if the view updates throw, for example with no
     * binding. syncStateUi redraws it later. View.INVISIBLE keeps the
     * layout space.
     */
    public final void applyConnected() {
        try {
            getViewModel().setConnectionState(2);
            stopPulse();
            // The glow goes back to the inactive color, because stopPulse has just halted the hue
            // sweep.
            DrawableCompat.setTint(getBinding().glowBackground.getBackground(), ContextCompat.getColor(requireContext(), R.color.icon_un_active));
            getBinding().statusText.setText(getString(R.string.main_connected));
            getBinding().powerIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_power_24));
            DrawableCompat.setTint(getBinding().powerBackground.getBackground(), ContextCompat.getColor(requireContext(), R.color.primary));
            getBinding().connectProgress.setVisibility(View.INVISIBLE);
            getBinding().connectProgress.setProgress(0);
            Outcome.of(UnitValue.INSTANCE);
        } catch (Throwable throwable) {
            Outcome.of(OutcomeFailures.create(throwable));
        }
    }

    /**
     * State 1. The pulse starts only if it is not already running, so moving on from scanning
     * keeps the sweep going without a restart. A null animator skips the pulse, and the binding
     * calls then fail into the catch.
     */
    public final void applyConnecting() {
        try {
            getViewModel().setConnectionState(1);
            ValueAnimator valueAnimator = this.pulseAnimator;
            if (valueAnimator != null && !valueAnimator.isStarted()) {
                startPulse();
            }
            getBinding().powerIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_power_24_un_active));
            DrawableCompat.setTint(getBinding().powerBackground.getBackground(), ContextCompat.getColor(requireContext(), R.color.colorBackground));
            getBinding().statusText.setText(getString(R.string.main_connecting));
            Outcome.of(UnitValue.INSTANCE);
        } catch (Throwable throwable) {
            Outcome.of(OutcomeFailures.create(throwable));
        }
    }

    /**
     * State 4. Drawn like connecting, but with the search icon and scanning text; the pulse is
     * started under the same isStarted check.
     */
    public final void applyScanning() {
        try {
            getViewModel().setConnectionState(4);
            ValueAnimator valueAnimator = this.pulseAnimator;
            if (valueAnimator != null && !valueAnimator.isStarted()) {
                startPulse();
            }
            getBinding().powerIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_search_24));
            DrawableCompat.setTint(getBinding().powerBackground.getBackground(), ContextCompat.getColor(requireContext(), R.color.colorBackground));
            getBinding().statusText.setText(getString(R.string.main_scanning));
            Outcome.of(UnitValue.INSTANCE);
        } catch (Throwable throwable) {
            Outcome.of(OutcomeFailures.create(throwable));
        }
    }

    /**
     * State 0. Like applyConnected it stops the pulse, resets the glow and hides and zeroes the
     * progress bar. It differs in showing the primary-colored power icon and the tap-to-connect
     * text.
     */
    public final void applyDisconnected() {
        try {
            getViewModel().setConnectionState(0);
            stopPulse();
            DrawableCompat.setTint(getBinding().glowBackground.getBackground(), ContextCompat.getColor(requireContext(), R.color.icon_un_active));
            getBinding().statusText.setText(getString(R.string.main_tap_co_connect));
            getBinding().powerIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_power_24_primary));
            DrawableCompat.setTint(getBinding().powerBackground.getBackground(), ContextCompat.getColor(requireContext(), R.color.colorBackground));
            getBinding().connectProgress.setVisibility(View.INVISIBLE);
            getBinding().connectProgress.setProgress(0);
            Outcome.of(UnitValue.INSTANCE);
        } catch (Throwable throwable) {
            Outcome.of(OutcomeFailures.create(throwable));
        }
    }

    /**
     * State 3. Unlike connecting and scanning, startPulse is called without an isStarted check,
     * and the progress bar is left as it is.
     */
    public final void applyDisconnecting() {
        try {
            getViewModel().setConnectionState(3);
            startPulse();
            getBinding().statusText.setText(getString(R.string.main_disconnecting));
            getBinding().powerIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_power_24_un_active));
            DrawableCompat.setTint(getBinding().powerBackground.getBackground(), ContextCompat.getColor(requireContext(), R.color.colorBackground));
            Outcome.of(UnitValue.INSTANCE);
        } catch (Throwable throwable) {
            Outcome.of(OutcomeFailures.create(throwable));
        }
    }

    /**
     * Normal server row: flag and name shown, loading spinner and placeholder hidden.
     * showServerLayout makes exactly the opposite four changes.
     */
    public final void showPrimaryLayout() {
        UiExtensions.hide(getBinding().serverLoadingProgress);
        UiExtensions.show(getBinding().serverFlagBackground);
        UiExtensions.hide(getBinding().serverLoadingView);
        UiExtensions.show(getBinding().serverName);
    }

    /**
     * Makes the same four view changes as showPrimaryLayout; ChooseServerAction calls this one
     * just before navigating.
     */
    public final void showPrimaryLayoutAlt() {
        UiExtensions.hide(getBinding().serverLoadingProgress);
        UiExtensions.show(getBinding().serverFlagBackground);
        UiExtensions.hide(getBinding().serverLoadingView);
        UiExtensions.show(getBinding().serverName);
    }

    public final void showServerLayout() {
        UiExtensions.hide(getBinding().serverFlagBackground);
        UiExtensions.show(getBinding().serverLoadingProgress);
        UiExtensions.hide(getBinding().serverName);
        UiExtensions.show(getBinding().serverLoadingView);
    }

    /**
     * Decides on the root activity's connection monitor, not on a system permission. A TRUE
     * isConnected value runs onPermissionGranted. FALSE passes the formatted lastError to
     * onPermissionDenied. A null value calls neither, so the screen keeps whatever state the
     * caller just applied.
     */
    public final void ensurePermission(NoArgCallback<UnitValue> onPermissionGranted,
                                       OneArgCallback<? super String, UnitValue> onPermissionDenied) {
        if (Intrinsics.areEqual(((RootActivity) getActivity()).getConnectionMonitor().isConnected().getValue(), Boolean.TRUE)) {
            onPermissionGranted.invoke();
        } else if (Intrinsics.areEqual(((RootActivity) getActivity()).getConnectionMonitor().isConnected().getValue(), Boolean.FALSE)) {
            onPermissionDenied.invoke(UiExtensions.errorMessage(((RootActivity) getActivity()).getConnectionMonitor().lastError()));
        }
    }

    /**
     * Runs onStart at once, then watches the activity's server LiveData through onServerListState,
     * reusing onStart as the Loading handler. Every call removes both earlier observers before
     * adding its own, so at most one observer from here is attached. forConnect picks which field
     * keeps the new observer and which before-callback runs between the two removals.
     */
    public final void observeServerState(NoArgCallback<UnitValue> onSuccess,
                                         NoArgCallback<UnitValue> onStart,
                                         NoArgCallback<UnitValue> onError,
                                         NoArgCallback<UnitValue> beforeChooseObserve,
                                         NoArgCallback<UnitValue> beforeConnectObserve,
                                         boolean forConnect) {
        onStart.invoke();
        // When the stored value is an Error, getInfo is called on the activity view model before
        // observing. The fresh loadingSeen flag stops that old Error from toasting.
        if (((RootActivity) getActivity()).getViewModel().getServersLiveData().getValue() instanceof Resource.Error) {
            ((RootActivity) getActivity()).getViewModel().getInfo();
        }
        Ref.BooleanRef loadingSeen = new Ref.BooleanRef();
        MainFragment fragment = this;
        Observer observer = (Observer<Resource>) state ->
                onServerListState(fragment, onSuccess, loadingSeen, onError, onStart, state);
        if (forConnect) {
            Observer<Resource<ServersState>> previousSmart = this.smartObserver;
            if (previousSmart != null) {
                ((RootActivity) getActivity()).getViewModel().getServersLiveData().removeObserver(previousSmart);
            }
            beforeConnectObserve.invoke();
            Observer<Resource<ServersState>> previousServer = this.serverObserver;
            if (previousServer != null) {
                ((RootActivity) getActivity()).getViewModel().getServersLiveData().removeObserver(previousServer);
            }
            // LiveData hands its current value to a newly active observer, so a Success that is
            // already loaded runs onSuccess right away.
            this.serverObserver = observer;
            ((RootActivity) getActivity()).getViewModel().getServersLiveData().observe(getViewLifecycleOwner(), observer);
        } else {
            Observer<Resource<ServersState>> previousServer = this.serverObserver;
            if (previousServer != null) {
                ((RootActivity) getActivity()).getViewModel().getServersLiveData().removeObserver(previousServer);
            }
            beforeChooseObserve.invoke();
            Observer<Resource<ServersState>> previousSmart = this.smartObserver;
            if (previousSmart != null) {
                ((RootActivity) getActivity()).getViewModel().getServersLiveData().removeObserver(previousSmart);
            }
            // Same registration as the connect branch, kept in smartObserver instead.
            this.smartObserver = observer;
            ((RootActivity) getActivity()).getViewModel().getServersLiveData().observe(getViewLifecycleOwner(), observer);
        }
    }

    /**
     * index counts only the visible servers of one tier, in list order, as updateSelectedServer
     * and the server list count them.
     * premium means isFree() is false. The index must be in range or get throws. Example: with
     * [free A, paid B, free C], premium index 0 is B and free index 1 is C.
     */
    public final void connectToServer(boolean isPremium, Resource.Success<ServersState> data, int index) {
        if (isPremium) {
            Function2 connector = ((RootActivity) getActivity()).getServerSelectedCallback();
            Iterable allServers = data.getData().getServers();
            ArrayList matching = new ArrayList<>();
            for (Object server : allServers) {
                if (!((Server) server).isFree() && !((Server) server).isHidden()) {
                    matching.add(server);
                }
            }
            // The activity's server-selected callback receives the chosen visible paid Server
            // together with the list's config.
            connector.invoke(matching.get(index), data.getData().getConfig());
        } else {
            Function2 connector = ((RootActivity) getActivity()).getServerSelectedCallback();
            Iterable allServers = data.getData().getServers();
            ArrayList matching = new ArrayList<>();
            for (Object server : allServers) {
                if (((Server) server).isFree() && !((Server) server).isHidden()) {
                    matching.add(server);
                }
            }
            // Free tier: the same call with the chosen visible Server whose isFree() is true.
            connector.invoke(matching.get(index), data.getData().getConfig());
        }
    }

    /**
     * Applies the stored state through its apply method. Each apply method writes the same state
     * back, so this call only redraws.
     */
    public final void syncStateUi() {
        // 0 disconnected, 1 connecting, 2 connected, 3 disconnecting, 4 scanning
        switch (getViewModel().getConnectionState()) {
            case 0:
                applyDisconnected();
                break;
            case 1:
                applyConnecting();
                break;
            case 2:
                applyConnected();
                break;
            case 3:
                applyDisconnecting();
                break;
            case 4:
                applyScanning();
                break;
            // Any other value leaves the views untouched.
            default:
                break;
        }
    }

    public final void setupPulseAnimator() {
        // Each view gets its own 0-to-1 animator running 3000 ms per pass, so one full hue cycle
        // takes three seconds.
        this.pulseAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.setDuration(3000L);
        }
        Ref.IntRef color = new Ref.IntRef();
        // Hue starts at 0 with saturation and value 1. This array and color are shared by every
        // update of this animator.
        float[] hsv = {0, 1.0f, 1.0f};
        ValueAnimator valueAnimator2 = this.pulseAnimator;
        if (valueAnimator2 != null) {
            MainFragment fragment = this;
            valueAnimator2.addUpdateListener(animation -> onPulseUpdate(hsv, color, fragment, animation));
        }
        ValueAnimator valueAnimator3 = this.pulseAnimator;
        if (valueAnimator3 != null) {
            // The sweep repeats until stopPulse cancels it.
            valueAnimator3.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    /**
     * Gives the root activity one callback per connection event, each mapped to an apply method.
     * Connecting and connected map directly; stopping maps to disconnecting and stopped to
     * disconnected. A message produces a toast and then disconnected, and a retry adds one
     * progress step. This runs on every onViewCreated, so the callbacks are rebuilt for each new
     * view.
     */
    public final void registerCallbacks() {
        final class ConnectingCallback extends LambdaBase implements NoArgCallback {
            public ConnectingCallback() {
                super(0);
            }

            public final void run() {
                MainFragment.applyConnectingOf(MainFragment.this);
            }

            @Override
            public Object invoke() {
                run();
                return UnitValue.INSTANCE;
            }
        }
        ((RootActivity) getActivity()).setConnectingCallback(new ConnectingCallback());
        final class ConnectedCallback extends LambdaBase implements NoArgCallback {
            public ConnectedCallback() {
                super(0);
            }

            public final void run() {
                MainFragment.applyConnectedOf(MainFragment.this);
            }

            @Override
            public Object invoke() {
                run();
                return UnitValue.INSTANCE;
            }
        }
        ((RootActivity) getActivity()).setConnectedCallback(new ConnectedCallback());
        final class DisconnectingCallback extends LambdaBase implements NoArgCallback {
            public DisconnectingCallback() {
                super(0);
            }

            public final void run() {
                MainFragment.applyDisconnectingOf(MainFragment.this);
            }

            @Override
            public Object invoke() {
                run();
                return UnitValue.INSTANCE;
            }
        }
        ((RootActivity) getActivity()).setStoppingCallback(new DisconnectingCallback());
        final class DisconnectedCallback extends LambdaBase implements NoArgCallback {
            public DisconnectedCallback() {
                super(0);
            }

            public final void run() {
                MainFragment.applyDisconnectedOf(MainFragment.this);
            }

            @Override
            public Object invoke() {
                run();
                return UnitValue.INSTANCE;
            }
        }
        ((RootActivity) getActivity()).setStoppedCallback(new DisconnectedCallback());
        final class ErrorCallback extends LambdaBase implements OneArgCallback {
            public final void run(String message) {
                // The toast uses the same format string as the ensurePermission denial reporters,
                // with the activity's message as its argument.
                Fragment fragment = MainFragment.this;
                UiExtensions.toast(fragment,
                        fragment.getString(R.string.check_your_internet_connection_and_try_again_later_with_code,
                                message));
                MainFragment.applyDisconnectedOf(MainFragment.this);
            }

            public ErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object message) {
                run((String) message);
                return UnitValue.INSTANCE;
            }
        }
        ((RootActivity) getActivity()).setMessageCallback(new ErrorCallback());
        final class ProgressStepCallback extends LambdaBase implements NoArgCallback {
            public final void run() {
                MainFragment fragment = MainFragment.this;
                // Each retry adds one to connectProgress, and applyConnected and applyDisconnected
                // hide it and reset it to 0. Example: three retries followed by a connect show 1,
                // 2, 3 and then hide the bar. Failures such as a null binding are caught.
                try {
                    UiExtensions.show(MainFragment.getBindingOf(fragment).connectProgress);
                    MainFragment.getBindingOf(fragment).connectProgress
                            .setProgress(MainFragment.getBindingOf(fragment).connectProgress.getProgress() + 1);
                    Outcome.of(UnitValue.INSTANCE);
                } catch (Throwable throwable) {
                    Outcome.of(OutcomeFailures.create(throwable));
                }
            }

            public ProgressStepCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return UnitValue.INSTANCE;
            }
        }
        ((RootActivity) getActivity()).setRetryCallback(new ProgressStepCallback());
    }

    /**
     * Sets pulsing after starting, so onPulseUpdate begins tinting the glow. A null animator still
     * sets the flag.
     */
    public final void startPulse() {
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.start();
        }
        this.pulsing = true;
    }

    /**
     * Cancels the sweep and clears pulsing, after which onPulseUpdate leaves the glow alone and
     * the apply methods' resting tint stays.
     */
    public final void stopPulse() {
        ValueAnimator valueAnimator = this.pulseAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.pulsing = false;
    }

    /**
     * Shows the server named by the activity's best-server pair. The pair's second value picks the
     * tier, where true means isFree() is false. The first value is the index among that tier's
     * visible servers. Nothing happens unless the list is a Success, and nothing is redrawn when
     * the name already matches. The index must be valid for the tier; callers send -1 to
     * showSmartChoice instead.
     */
    public final void updateSelectedServer() {
        Resource<ServersState> state = ((RootActivity) getActivity()).getViewModel().getServerList();
        if (state instanceof Resource.Success) {
            if (((Boolean) ((RootActivity) getActivity()).getViewModel().getBestServerPair().getSecond()).booleanValue()) {
                Iterable allServers = ((ServersState) ((Resource.Success) state).getData()).getServers();
                ArrayList servers = new ArrayList<>();
                for (Object server : allServers) {
                    if ((!((Server) server).isFree()) && (!((Server) server).isHidden())) {
                        servers.add(server);
                    }
                }
                if (!Intrinsics.areEqual(getBinding().serverName.getText(), ((Server) servers.get(((Number) ((RootActivity) getActivity()).getViewModel().getBestServerPair().getFirst()).intValue())).getName())) {
                    Drawable flag = UiExtensions.getFlagDrawable(requireContext(), ((Server) servers.get(((Number) ((RootActivity) getActivity()).getViewModel().getBestServerPair().getFirst()).intValue())).getCountryCode());
                    // A country code with no flag drawable falls back to the round language icon.
                    if (flag != null) {
                        getBinding().serverFlag.setImageDrawable(flag);
                    } else {
                        getBinding().serverFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_language));
                    }
                    // The flag background is tinted colorBackground, whereas showSmartChoice gives
                    // it the primary color.
                    DrawableCompat.setTint(getBinding().serverFlagBackground.getBackground(), ContextCompat.getColor(requireContext(), R.color.colorBackground));
                    getBinding().serverName.setText(((Server) servers.get(((Number) ((RootActivity) getActivity()).getViewModel().getBestServerPair().getFirst()).intValue())).getName());
                    return;
                }
                return;
            }
            // Free tier: the same steps over visible servers whose isFree() is true.
            Iterable allServers = ((ServersState) ((Resource.Success) state).getData()).getServers();
            ArrayList servers = new ArrayList<>();
            for (Object server : allServers) {
                if (((Server) server).isFree() && (!((Server) server).isHidden())) {
                    servers.add(server);
                }
            }
            if (!Intrinsics.areEqual(getBinding().serverName.getText(), ((Server) servers.get(((Number) ((RootActivity) getActivity()).getViewModel().getBestServerPair().getFirst()).intValue())).getName())) {
                Drawable flag = UiExtensions.getFlagDrawable(requireContext(), ((Server) servers.get(((Number) ((RootActivity) getActivity()).getViewModel().getBestServerPair().getFirst()).intValue())).getCountryCode());
                if (flag != null) {
                    getBinding().serverFlag.setImageDrawable(flag);
                } else {
                    getBinding().serverFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_language));
                }
                DrawableCompat.setTint(getBinding().serverFlagBackground.getBackground(), ContextCompat.getColor(requireContext(), R.color.colorBackground));
                getBinding().serverName.setText(((Server) servers.get(((Number) ((RootActivity) getActivity()).getViewModel().getBestServerPair().getFirst()).intValue())).getName());
            }
        }
    }

    /**
     * Applies the rocket icon, the primary background and the smart-choice label. Because this
     * happens only when the label differs, repeated calls do no work.
     */
    public final void showSmartChoice() {
        if (!Intrinsics.areEqual(getBinding().serverName.getText(), getString(R.string.smart_choice))) {
            getBinding().serverFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_rocket_launch_24));
            getBinding().serverFlagBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary));
            getBinding().serverName.setText(getString(R.string.smart_choice));
        }
    }

    /**
     * Static forwarders used by the inner callback classes here and by the action and reporter
     * classes in this package.
     */
    public static final MainViewModel getViewModelOf(MainFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void ensurePermissionOf(MainFragment fragment, NoArgCallback onPermissionGranted, OneArgCallback onPermissionDenied) {
        fragment.ensurePermission(onPermissionGranted, onPermissionDenied);
    }

    public static final void connectToServerOf(MainFragment fragment, boolean isPremium, Resource.Success data, int index) {
        fragment.connectToServer(isPremium, data, index);
    }

    public static final void applyConnectedOf(MainFragment fragment) {
        fragment.applyConnected();
    }

    public static final void applyConnectingOf(MainFragment fragment) {
        fragment.applyConnecting();
    }

    public static final void applyScanningOf(MainFragment fragment) {
        fragment.applyScanning();
    }

    public static final void applyDisconnectedOf(MainFragment fragment) {
        fragment.applyDisconnected();
    }

    public static final void applyDisconnectingOf(MainFragment fragment) {
        fragment.applyDisconnecting();
    }

    public static final void showPrimaryLayoutOf(MainFragment fragment) {
        fragment.showPrimaryLayout();
    }

    public static final void showPrimaryLayoutAltOf(MainFragment fragment) {
        fragment.showPrimaryLayoutAlt();
    }

    public static final void showServerLayoutOf(MainFragment fragment) {
        fragment.showServerLayout();
    }

    public static final MainFragmentBinding getBindingOf(MainFragment fragment) {
        return fragment.getBinding();
    }

    public final MainFragmentBinding getBinding() {
        return this.binding;
    }

    /**
     * The first call creates or fetches MainViewModel through the lazy built in the constructor.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
