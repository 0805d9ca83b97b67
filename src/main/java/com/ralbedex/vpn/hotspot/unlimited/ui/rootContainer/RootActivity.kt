package com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer

import android.app.Activity
import android.app.backup.BackupManager
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.github.shadowsocks.database.Profile
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralbedex.vpn.hotspot.unlimited.R
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.ConditionalsActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.PolicyActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity
import com.ralbedex.vpn.hotspot.unlimited.utils.exceptions.StateException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import unnamed.ActivityRootBinding
import unnamed.AdUnits
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import unnamed.AppDataStore
import unnamed.BaseActivity
import unnamed.ConnectionFragment
import unnamed.DataStoreChangeListener
import unnamed.DialogDeleteDataBinding
import unnamed.EncodedStrings
import unnamed.Extensions
import unnamed.Resource as LoadState
import unnamed.Logger
import unnamed.NavHeaderBinding
import unnamed.NetworkMonitor
import unnamed.PreferenceStore
import unnamed.RateDialog
import unnamed.RemoteConfigKeys
import unnamed.Server
import unnamed.ServerConfig
import unnamed.ServiceBinder
import unnamed.ServiceState
import unnamed.StartupHelper
import unnamed.AlertBanner as TopAlert
import unnamed.TrafficData
import unnamed.AppContainer as VpnCore
import unnamed.VpnServiceConnection

@Suppress("unused")
class RootActivity : BaseActivity(), VpnServiceConnection.Callback, NavigationView.OnNavigationItemSelectedListener,
    DataStoreChangeListener {
    lateinit var binding: ActivityRootBinding

    val viewModel: RootViewModel by viewModels()

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var connectionMonitor: NetworkMonitor

    private var lastBackPressTime = 0L

    // Callbacks
    var retryCallback: (() -> Unit)? = null
    var connectingCallback: (() -> Unit)? = null
    var connectedCallback: (() -> Unit)? = null
    var stoppingCallback: (() -> Unit)? = null
    var stoppedCallback: (() -> Unit)? = null
    var messageCallback: ((String) -> Unit)? = null
    var toggleAction: () -> Unit = {
        if (viewModel.profile == null) {
            // Wait for a profile before connecting
            viewModel.getBestProfile().observe(this) { profile ->
                if (profile != null) {
                    viewModel.profile = profile
                    connectWithAdGate()
                }
            }
        } else {
            connectWithAdGate()
        }
    }
    var serverSelectedCallback: (Server, ServerConfig) -> Unit = ::onServerSelected

    private var waitJob: Job? = null
    var adLoadedCallback: (() -> Unit)? = null
    /**
     * Created on first use, so the banner size is fixed by the screen width and orientation at
     * that moment.
     */
    val bannerAdView by lazy {
        AdView(this).apply {
            adSize = buildBannerAdSize()
            adUnitId = AdUnits.BANNER
            adListener = bannerAdListener
        }
    }
    var firstInterstitial: InterstitialAd? = null
    var secondInterstitial: InterstitialAd? = null

    var firstInterstitialState = AD_STATE_NOT_LOADED
    var secondInterstitialState = AD_STATE_NOT_LOADED
    var bannerAdState = AD_STATE_NOT_LOADED
    private val bannerAdListener by lazy { BannerAdListener() }
    private val firstInterstitialLoadCallback by lazy { FirstInterstitialLoadCallback() }
    private val firstInterstitialFullScreenCallback by lazy { FirstInterstitialFullScreenCallback() }
    private val secondInterstitialFullScreenCallback by lazy { SecondInterstitialFullScreenCallback() }
    private val secondInterstitialLoadCallback by lazy { SecondInterstitialLoadCallback() }


    // Connection state
    internal var connectionState = ServiceState.Idle

    // Vpn services helper
    private val vpnServiceHelper = VpnServiceConnection(true)

    companion object {
        // Interstitial and banner states also take 0 (load in flight), which has no named
        // constant.
        const val AD_STATE_LOADED = 1
        const val AD_STATE_NOT_LOADED = 2

        /**
         * Optional listener for connection state changes.
         * Other activities/fragments can set this to observe state changes.
         * Note: States like Connecting, Connected, Stopped are already handled internally.
         */
        @Suppress("ObjectPropertyName")
        var connectionStateListener: ((state: ServiceState) -> Unit)? = null
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // Handle launch intent action
        when (intent.getStringExtra(EncodedStrings.EXTRA_LAUNCH_ACTION)) {
            "for_app_sub_discount" -> {
                PremiumActivity.start(this, true)
            }

            "ad_for_another_app" -> {
                val intentView = Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra(EncodedStrings.EXTRA_LAUNCH_URL)))
                startActivity(intentView)
            }
        }

        StartupHelper.instance.init(this)
        binding = ActivityRootBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        Extensions.logScreen(Logger.instance, RootActivity::class.java.simpleName)

        binding.navigationView.setNavigationItemSelectedListener(this)
        setupObservers()

        viewModel.settings.initClient()
        viewModel.settings.refresh()

        MobileAds.initialize(this) { viewModel.adsManager().onAdsInitialized() }

        // Starts in Idle until onServiceConnected reports the real state from the service.
        updateConnectionState(ServiceState.Idle)

        // The connection is made after the observers and state are set up, because its callbacks
        // update them.
        vpnServiceHelper.connect(this, this)

        AppDataStore.instance.publicStore().registerChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppDataStore.instance.publicStore().unregisterChangeListener(this)
        // The store listener is removed before the service is unbound, so a late change cannot
        // trigger a reconnect from a destroyed activity.
        vpnServiceHelper.disconnect(this)
        // Asks the backup service to schedule a backup, since settings may have changed during
        // this session.
        BackupManager(this).dataChanged()
    }

    override fun onStart() {
        super.onStart()
        connectionMonitor.register(this)
        // The 500 ms bandwidth timeout is set only while the activity is visible and is set back
        // to 0 in onStop.
        vpnServiceHelper.setBandwidthTimeout(500L)
    }

    override fun onStop() {
        connectionMonitor.unregister(this)
        vpnServiceHelper.setBandwidthTimeout(0L)
        super.onStop()
    }

    private fun setupObservers() {
        viewModel.adsReloadEvent().observe(this) { event ->
            event.getContentIfNotHandled()?.let { reloadAds() }
        }
        viewModel.settings.restoredLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                TopAlert.create(this).setTitle(R.string.order_status_wait_title)
                    .setText(R.string.order_status_wait_description).setTitleColor(R.color.black)
                    .setTextColor(R.color.black).setBackgroundColor(R.color.prepare).setDuration(10000).show()
            }
        }
        viewModel.settings.acknowledgedLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                TopAlert.create(this).setTitle(R.string.order_status_confirmed_title)
                    .setText(R.string.order_status_confirmed_description).setTitleColor(R.color.black)
                    .setTextColor(R.color.black).setBackgroundColor(R.color.success).setDuration(10000).show()
            }
        }
        viewModel.settings.premiumStatusEvent().observe(this) { event ->
            event.getContentIfNotHandled()?.let { isPremium ->
                viewModel.adsVisible().value = !isPremium
                viewModel.setPremium(isPremium)

                // The premium banner lives in the drawer's first header view.
                val bannerBinding = NavHeaderBinding.bind(binding.navigationView.getHeaderView(0))
                if (!isPremium) {
                    Extensions.show(bannerBinding.premiumTitle)
                    Extensions.show(bannerBinding.premiumButton)
                } else {
                    Extensions.hide(bannerBinding.premiumTitle)
                    Extensions.hide(bannerBinding.premiumButton)
                }
                if (isPremium) {
                    viewModel.settings.refresh()

                    // Premium shows no ads: the banner comes out
                    binding.adContainer.removeAllViews()
                    bannerAdState = AD_STATE_NOT_LOADED

                    Firebase.analytics.setUserProperty(EncodedStrings.USER_PROPERTY_ADS, "false")
                } else {
                    // A free user's main screen gets the banner, also when billing answers after the loader
                    if (findNavController(R.id.fragmentContainerView).currentDestination?.id == R.id.mainFragment) attachBannerAd()
                    Firebase.analytics.setUserProperty(EncodedStrings.USER_PROPERTY_ADS, "true")
                }
                viewModel.settings.startPurchaseFlow(this)
            }
        }

        // loadStatus codes: 0 loading, 1 loaded, 2 failed.
        viewModel.settings.productsLiveData.observe(this) { loadingState ->
            when (loadingState) {
                is LoadState.Loading -> viewModel.loadStatus().value = 0
                is LoadState.Success -> viewModel.loadStatus().value = 1
                is LoadState.Error -> viewModel.loadStatus().value = 2
            }
        }
    }

    override fun onBackPressed() {
        if (findNavController(R.id.fragmentContainerView).previousBackStackEntry == null && !binding.drawerLayout.isDrawerOpen(
                GravityCompat.START
            )
        ) {
            val fragmentManager = supportFragmentManager
            val navigationFragment = fragmentManager.findFragmentById(R.id.fragmentContainerView)
                ?.childFragmentManager?.fragments?.firstOrNull()
            // On the offer screen the double-press rule is skipped and the press goes to the
            // normal handling below.
            if (navigationFragment !is OfferFragment) {
                // Exit needs a second press within 2,000 ms. The first press only shows a hint and
                // records the time.
                if (lastBackPressTime + 2_000 > System.currentTimeMillis()) super.onBackPressed()
                else try {
                    Extensions.toast(this, getString(R.string.click_one_more_for_exit))
                } catch (e: Exception) {
                    super.onBackPressed()
                }
                lastBackPressTime = System.currentTimeMillis()
                return
            }
        }
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START)
        else {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the one startVpn uses for the VPN permission dialog; startVpn also
        // calls this directly. Without RESULT_OK nothing starts.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK)
                viewModel.profile?.let { profile ->
                    runIfConnected(
                        action = { VpnCore.instance.startService(profile) },
                        messageCallback = { messageCallback?.invoke(it) }
                    )
                }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_conditionals -> ConditionalsActivity.start(this)
            R.id.menu_delete_data -> {
                val bindingDialog = DialogDeleteDataBinding.inflate(layoutInflater)
                AlertDialogBuilder(this).setTitle(getString(R.string.warning)).setView(bindingDialog.getRoot()).setPositiveButton(
                        getString(R.string.delete)
                    ) { _, _ ->
                        viewModel.clearData()

                        // Restart
                        val intent = Intent(this, RootActivity::class.java)
                        // Clears the whole task so a fresh RootActivity starts after clearData,
                        // with no old screens left behind.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        startActivity(intent)
                    }.setNegativeButton(getString(R.string.cancel), null).show()
            }

            R.id.menu_policy -> PolicyActivity.start(this)

            R.id.menu_premium -> PremiumActivity.start(this)
        }

        // Returning false keeps the tapped item from being shown as selected in the drawer.
        return false
    }

    /** The loader hands over to the main screen: the banner goes in while ads show. */
    fun onLoaderFinished() {
        if (viewModel.shouldShowAds()) attachBannerAd()
    }

    /** The main screen is shown: the rate dialog, once it is due. */
    fun onMainScreenShown() = showRateDialog()

    override fun onBinderDied() {
        // Rebinds after the service process dies. disconnect runs first so the old connection is
        // released before the new bind.
        vpnServiceHelper.disconnect(this)
        vpnServiceHelper.connect(this, this)
    }

    // === BANNER ADS MANAGEMENT ===
    /**
     * Builds an adaptive banner ad size based on the current screen width.
     *
     * @return Calculated [AdSize] for the banner ad.
     */
    private fun buildBannerAdSize(): AdSize {
        return run {
            val defaultDisplay = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics().also { defaultDisplay.getMetrics(it) }
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            // Converts pixels to dp for the adaptive banner. Example: 1080 px at density 2.625
            // gives 411 dp.
            val adWidth = (widthPixels / density).toInt()

            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    }

    // === SERVICE STATUS ===

    override fun onServiceConnected(service: ServiceBinder) {
        val state = try {
            // The binder reports the state as an index into ServiceState.values(), so the enum
            // order must match the service side. A failed remote call is treated as Idle.
            ServiceState.values()[service.state]
        } catch (_: RemoteException) {
            ServiceState.Idle
        }
        updateConnectionState(state)
    }

    // Complexity is okay
    override fun stateChanged(state: ServiceState, profileName: String?, msg: String?) {
        when (state) {
            ServiceState.Connecting -> {
                Extensions.logEvent(Logger.instance, EncodedStrings.LOG_CONNECTING)
                connectingCallback?.invoke()
            }

            ServiceState.Connected -> {
                Extensions.logEvent(Logger.instance, EncodedStrings.LOG_CONNECTED)
                connectedCallback?.invoke()

                // Clear the pending reconnect flag
                viewModel.setReconnecting(false)

                if (viewModel.shouldShowAds()) {
                    showFirstInterstitial()
                }
            }

            ServiceState.Stopping -> {
                Extensions.logEvent(Logger.instance, EncodedStrings.LOG_STOPPING)
                stoppingCallback?.invoke()
            }

            ServiceState.Stopped -> {
                Extensions.logEvent(Logger.instance, EncodedStrings.LOG_STOPPED)
                stoppedCallback?.invoke()

                // A pending reconnect takes priority over the second interstitial, so no ad is
                // shown between the stop and the restart.
                if (viewModel.isReconnecting()) {
                    connectAfterAdGate()
                } else if (viewModel.shouldShowAds()) {
                    showSecondInterstitial()
                }
            }

            else -> {}
        }
        // The new state is stored only after the branches above have run. While the callbacks and
        // connectAfterAdGate execute, connectionState still holds the previous state.
        updateConnectionState(state, msg, animate = true)
    }

    /**
     * Called when a value in the data store changes.
     *
     * @param store The data store that changed.
     * @param key The key that changed.
     */
    override fun onDataStoreChanged(store: PreferenceStore, key: String?) {
        // Only a service mode change needs a rebind; other keys are ignored here.
        if (key == "serviceMode") {
            // Reconnect to the service so the new service mode applies.
            vpnServiceHelper.disconnect(this)
            vpnServiceHelper.connect(this, this)
        }
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficData) {
        // Traffic updates are ignored while the service is stopping.
        if (connectionState != ServiceState.Stopping) {
            (supportFragmentManager.findFragmentById(R.id.fragment_holder) as? ConnectionFragment)?.updateTraffic(profileId, stats)
        }
    }

    override fun trafficPersisted(profileId: Long) {
        ConnectionFragment.current()?.onTrafficPersisted(profileId)
    }

    override fun onServiceDisconnected() {
        updateConnectionState(ServiceState.Idle)
    }

    /**
     * Updates the connection state and UI accordingly.
     *
     * @param msg Error message to report, if any.
     */
    private fun updateConnectionState(
        state: ServiceState,
        msg: String? = null,
        animate: Boolean = false
    ) {
        // A non-null msg is logged as an error before the state is applied.
        if (msg != null) Logger.instance.error(StateException(EncodedStrings.STATE_ERROR_PREFIX + msg))

        // Update local state
        connectionState = state

        // Refresh the fragment's list
        ConnectionFragment.current()?.connectionAdapter()?.notifyDataSetChanged()

        // Notify listener
        connectionStateListener?.invoke(state)
    }

    /**
     * Loads a new banner ad into the banner ad view.
     */
    private fun loadBannerAd() {
        val adRequest = AdRequest.Builder().build()
        bannerAdView.loadAd(adRequest)
    }

    /**
     * Loads the first interstitial ad.
     *
     * Resets the first interstitial state and clears any existing first interstitial ad before loading a new one.
     */
    private fun loadFirstInterstitial() {
        // 0 is a third state, meaning a load is in flight. The readiness checks neither report
        // ready nor start another load while it holds.
        firstInterstitialState = 0
        firstInterstitial = null
        InterstitialAd.load(
            this, AdUnits.FIRST_INTERSTITIAL, AdRequest.Builder().build(), firstInterstitialLoadCallback
        )
    }

    /**
     * Loads the second interstitial ad.
     *
     * Resets the second interstitial state and clears any existing second interstitial ad before loading a new one.
     */
    private fun loadSecondInterstitial() {
        secondInterstitialState = 0
        secondInterstitial = null
        InterstitialAd.load(
            this, AdUnits.SECOND_INTERSTITIAL, AdRequest.Builder().build(), secondInterstitialLoadCallback
        )
    }

    /**
     * Loads both first and second interstitial ads.
     *
     * Resets the states and clears existing interstitial ads before loading new ones.
     */
    private fun loadInterstitialAds() {
        firstInterstitialState = 0
        secondInterstitialState = 0

        firstInterstitial = null
        secondInterstitial = null

        InterstitialAd.load(
            this, AdUnits.FIRST_INTERSTITIAL, AdRequest.Builder().build(), firstInterstitialLoadCallback
        )

        InterstitialAd.load(
            this, AdUnits.SECOND_INTERSTITIAL, AdRequest.Builder().build(), secondInterstitialLoadCallback
        )
    }

    /**
     * Attaches the banner ad to the view.
     */
    fun attachBannerAd() {
        binding.adContainer.removeAllViews()
        bannerAdView.let { binding.adContainer.addView(it) }
    }

    /**
     * Checks if the first interstitial ad is ready to be shown.
     *
     * @return `true` if the first interstitial is ready, `false` otherwise.
     */
    private fun isFirstInterstitialReady(): Boolean {
        // This check has side effects. It attaches the full-screen callback to a loaded ad, and it
        // starts a load when none is pending. A loaded state with a null ad reports not ready.
        if (firstInterstitialState == AD_STATE_LOADED) {
            firstInterstitial?.apply {
                fullScreenContentCallback = firstInterstitialFullScreenCallback
            } ?: return false
            return true
        } else if (firstInterstitialState == AD_STATE_NOT_LOADED) {
            loadFirstInterstitial()
        }
        return false
    }

    /**
     * Checks if the second interstitial ad is ready to be shown.
     *
     * @return `true` if the second interstitial is ready, `false` otherwise.
     */
    private fun isSecondInterstitialReady(): Boolean {
        // Same rules as isFirstInterstitialReady, applied to the second ad.
        if (secondInterstitialState == AD_STATE_LOADED) {
            secondInterstitial?.apply {
                fullScreenContentCallback = secondInterstitialFullScreenCallback
            } ?: return false
            return true
        } else if (secondInterstitialState == AD_STATE_NOT_LOADED) {
            loadSecondInterstitial()
        }
        return false
    }

    /**
     * Shows the first interstitial ad if it's ready.
     *
     * If the first interstitial is ready, it shows the ad. If not, it attempts to load a new first interstitial ad.
     */
    private fun showFirstInterstitial() {
        // The readiness check attaches the full-screen callback, so the dismiss handler runs after
        // this show.
        if (isFirstInterstitialReady()) {
            firstInterstitial?.show(this) ?: run {
                loadFirstInterstitial()
            }
        }
    }

    /**
     * Shows the second interstitial ad if it's ready.
     *
     * If the second interstitial is ready, it shows the ad. If not, it attempts to load a new second interstitial ad.
     */
    private fun showSecondInterstitial() {
        if (isSecondInterstitialReady()) {
            secondInterstitial?.show(this) ?: run {
                loadSecondInterstitial()
            }
        }
    }

    /**
     * Configures the [RateDialog] with values from remote config and shows it.
     */
    private fun showRateDialog() {
        RateDialog(this).setInstallDays(
            remoteConfig.getLong(RemoteConfigKeys.RATE_DAYS).toInt()
        ).setLaunchTimes(
            remoteConfig.getLong(RemoteConfigKeys.RATE_LAUNCHES).toInt()
        ).setRemindInterval(
            remoteConfig.getLong(RemoteConfigKeys.RATE_DAYS).toInt()
        ).setRemindLaunchTimes(
            remoteConfig.getLong(RemoteConfigKeys.RATE_LAUNCHES).toInt()
        ).setShowLaterButton(true).build().show()
    }

    /**
     * Starts or stops the VPN, waiting for the interstitial ads first when ads are enabled.
     *
     * If a wait is already running, it cancels it and notifies [stoppedCallback] instead.
     */
    private fun connectWithAdGate() {
        when {
            // A second request while the ad wait runs acts as a cancel. The UI is told the
            // connection stopped and the VPN is not started.
            waitJob?.isActive == true -> {
                waitJob?.cancel()
                stoppedCallback?.invoke()
            }

            // Stopping never waits for ads; startVpn stops the service when canStop() is true.
            connectionState.canStop() -> startVpn()
            // With ads disabled the VPN starts at once, with no wait.
            !viewModel.shouldShowAds() -> startVpn()
            isInterstitialsReadyForGate() -> startVpn()
            else -> {
                waitForAd { startVpn() }
            }
        }
    }

    /**
     * Checks if both interstitial ads are ready for the user to interact with.
     *
     * @return `true` if both interstitial ads are ready, `false` otherwise.
     */
    private fun isInterstitialsReadyForGate(): Boolean {
        // The first call runs before the second, so a not-ready first ad skips the second check
        // and starts no second load on this call.
        return isFirstInterstitialReady() && isSecondInterstitialReady()
    }

    private fun reloadAds() {
        loadBannerAd()
        loadInterstitialAds()
    }

    /**
     * Marks a reconnect as pending and starts the VPN, waiting for the interstitial ads first when needed.
     */
    private fun connectAfterAdGate() {
        // The flag carries a server switch across a stop. While connected, startVpn stops the
        // service. The later Stopped state sees the flag and calls this again, which then starts
        // the new profile. Connected clears the flag.
        viewModel.setReconnecting(true)
        when {
            // A wait that is already running is replaced by a new one with a fresh 15-second
            // limit. It is not cancelled as in connectWithAdGate, so the reconnect still happens.
            waitJob?.isActive == true -> waitForAd { startVpn() }
            connectionState.canStop() -> startVpn()
            !viewModel.shouldShowAds() -> startVpn()
            isInterstitialsReadyForGate() -> startVpn()
            else -> {
                waitForAd { startVpn() }
            }
        }
    }

    /**
     * Starts the VPN connection based on the selected service mode.
     *
     * If the service can be stopped, it stops it.
     * Otherwise:
     * - In VPN mode, it asks for the VPN permission first, or continues directly if it is already granted.
     * - In other modes, it starts the selected profile if the network allows it.
     */
    private fun startVpn() {
        when {
            connectionState.canStop() -> VpnCore.instance.stopService()

            // prepare returns null when the VPN permission is already granted. In that case
            // onActivityResult is called directly with RESULT_OK, so both paths start the profile
            // the same way.
            AppDataStore.instance.serviceMode() == "vpn" -> VpnService.prepare(this)
                ?.let { startActivityForResult(it, 1) } ?: onActivityResult(
                1,
                Activity.RESULT_OK,
                null
            )

            else -> viewModel.profile?.let { profile ->
                runIfConnected(
                    action = { VpnCore.instance.startService(profile) },
                    messageCallback = { messageCallback?.invoke(it) }
                )
            }
        }
    }

    /**
     * Runs [action] once both interstitial ads are ready.
     *
     * Any earlier wait is cancelled. The wait lasts at most 15 seconds; after that [action] runs anyway.
     * The wait ends without running [action] if ads get disabled meanwhile.
     *
     * @param action The action to be executed once the ad is ready.
     */
    private fun waitForAd(action: () -> Unit) {
        // Trigger the connecting callback so UI can show loading state
        connectingCallback?.invoke()

        waitJob?.cancel()
        // After 15,000 ms the action runs even if the ads never become ready.
        val timeoutMillis = 15_000L
        waitJob = lifecycleScope.launch {
            // result is true when action ran inside the loop. It is Unit when the loop ended
            // because ads were switched off, and null only on timeout. So action runs once, either
            // when the ads are ready or at the 15-second limit, and never after ads are disabled.
            // Cancelling waitJob throws a plain CancellationException, which this catch does not
            // take, so a cancelled wait never runs action.
            val result = try {
                withTimeout(timeoutMillis) {
                    // Loop until shouldShowAds() becomes false or the coroutine is cancelled
                    while (isActive && viewModel.shouldShowAds()) {
                        // Each check also starts a load for any interstitial still in the
                        // not-loaded state, so this polling retries failed loads.
                        if (isInterstitialsReadyForGate()) {
                            action()
                            return@withTimeout true
                        }
                        delay(1_000)
                        // Runs after every one-second pause, so a wait that hits the 15-second
                        // limit calls it about 14 or 15 times.
                        retryCallback?.invoke()
                    }
                }
            } catch (_: TimeoutCancellationException) {
                null // we just use this to decide what to do next
            }

            if (result == null) {
                action()
            }
        }
    }

    /**
     * Runs [action] if the network is available, otherwise passes the network error message
     * to [messageCallback]. Does nothing while the network state is unknown.
     */
    private fun runIfConnected(
        action: () -> Unit,
        messageCallback: (message: String) -> Unit
    ) {
        // isConnected() can be null. An unknown network state neither runs action nor shows a
        // message.
        when (connectionMonitor.isConnected().value) {
            true -> action()
            false -> {
                val message = Extensions.errorMessage(connectionMonitor.lastError())
                messageCallback(message)
            }
            else -> {}
        }
    }

    /**
     * Handles server selection.
     */
    private fun onServerSelected(server: Server, config: ServerConfig) {
        val profile = Profile()
        profile.id = 123L
        profile.host = server.address
        // pt must be a decimal integer, or parseInt throws NumberFormatException. pw must be
        // non-null, or the !! throws.
        profile.remotePort = Integer.parseInt(config.pt)
        profile.password = config.pw!!
        profile.method = config.m

        viewModel.profile = profile

        // Goes through connectAfterAdGate, so picking a server while connected stops and then
        // restarts with the new profile.
        connectAfterAdGate()
    }


    /**
     * Listener for banner ad events.
     */
    private inner class BannerAdListener : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Logger.instance.debug(EncodedStrings.LOG_BANNER_FAILED)
            bannerAdState = AD_STATE_NOT_LOADED
        }

        override fun onAdLoaded() {
            Logger.instance.debug(EncodedStrings.LOG_BANNER_LOADED)
            bannerAdState = AD_STATE_LOADED
            adLoadedCallback?.invoke()
        }
    }

    /**
     * Callback class for first interstitial ad responses.
     *
     * @property onAdLoaded Called when the first interstitial ad successfully loads.
     * @property onAdFailedToLoad Called when the first interstitial ad fails to load.
     */
    private inner class FirstInterstitialLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Logger.instance.debug(EncodedStrings.LOG_FIRST_INTERSTITIAL_LOADED)
            firstInterstitial = interstitialAd
            firstInterstitialState = AD_STATE_LOADED
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Logger.instance.debug(EncodedStrings.LOG_FIRST_INTERSTITIAL_FAILED + loadAdError)
            firstInterstitial = null
            firstInterstitialState = AD_STATE_NOT_LOADED
        }
    }

    /**
     * Callback for first interstitial ad.
     *
     * @property onAdDismissed Called when the first interstitial ad is dismissed.
     * @property onAdShowed Called when the first interstitial ad is shown.
     * @property error Called when the first interstitial ad fails to show.
     */
    private inner class FirstInterstitialFullScreenCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Logger.instance.debug(EncodedStrings.LOG_FIRST_INTERSTITIAL_DISMISSED)
            // Resetting to not-loaded makes the next readiness check load a fresh ad.
            firstInterstitialState = AD_STATE_NOT_LOADED
        }

        override fun onAdShowedFullScreenContent() {
            Logger.instance.debug(EncodedStrings.LOG_FIRST_INTERSTITIAL_SHOWN)
            // An interstitial can be shown only once, so the reference is dropped as soon as it is
            // displayed.
            firstInterstitial = null
        }

        override fun onAdFailedToShowFullScreenContent(e: AdError) {
            Logger.instance.error(IllegalArgumentException(e.toString()))
        }
    }

    /**
     * Callback class for second interstitial ad responses.
     *
     * @property onAdLoaded Called when the second interstitial ad successfully loads.
     * @property onAdFailedToLoad Called when the second interstitial ad fails to load.
     */
    private inner class SecondInterstitialLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Logger.instance.debug(EncodedStrings.LOG_SECOND_INTERSTITIAL_LOADED)
            secondInterstitial = interstitialAd
            secondInterstitialState = AD_STATE_LOADED
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Logger.instance.debug(EncodedStrings.LOG_SECOND_INTERSTITIAL_FAILED + loadAdError)
            secondInterstitial = null
            secondInterstitialState = AD_STATE_NOT_LOADED
        }
    }

    /**
     * Callback for second interstitial ad.
     *
     * @property onAdDismissed Called when the second interstitial ad is dismissed.
     * @property onAdShowed Called when the second interstitial ad is shown.
     * @property error Called when the second interstitial ad fails to show.
     */
    private inner class SecondInterstitialFullScreenCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Logger.instance.debug(EncodedStrings.LOG_SECOND_INTERSTITIAL_DISMISSED)

            secondInterstitialState = AD_STATE_NOT_LOADED

            // After the second ad closes, both ads are reloaded so the next gate check can pass.
            loadFirstInterstitial()
            loadSecondInterstitial()
        }

        override fun onAdFailedToShowFullScreenContent(e: AdError) {
            Logger.instance.error(IllegalArgumentException(e.toString()))
            // A failed show reloads only the second ad.
            loadSecondInterstitial()
        }

        override fun onAdShowedFullScreenContent() {
            Logger.instance.debug(EncodedStrings.LOG_SECOND_INTERSTITIAL_SHOWN)
            secondInterstitial = null
        }
    }
}
