/*
 * Keeps the start-up state for the root screen. It exposes the server loader's info and status
 * results and turns the stored terms flag, the ping result and the status message into one routing
 * code. It also picks a fallback server profile by lowest ping. Construction starts loading server
 * info and watching the stored ping-checked flag, which completes clearTermsJob, and
 * liveWaitAllEvents posts once all four jobs finish. The lazy startup job must be started through
 * getStartupManager before the not-accepted path can emit, because pingResult begins at -1.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.github.shadowsocks.database.Profile
import com.ralbedex.vpn.hotspot.unlimited.utils.exceptions.TopServerNotFound
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BillingHelper
import unnamed.EncodedStrings
import unnamed.Event
import unnamed.PingState
import unnamed.PrefsStore
import unnamed.Resource as ResultState
import unnamed.ServersState as ServerInfo
import unnamed.ServerLoader
import unnamed.toProfile
import unnamed.Logger

class RootViewModel(
    val repository: PrefsStore,
    val settings: BillingHelper,
    private val serverLoader: ServerLoader
) :
    ViewModel() {
    companion object

    var serversLiveData = serverLoader.infoResult

    var messageState = serverLoader.statusResult

    var profile: Profile? = null

    var pingChecked = false
    /**
     * Selects which servers getBestProfile considers: free ones when true, premium ones when
     * false.
     */
    var pingMode = false

    // 1: flag set in the repository, 2: ping result 2,
    // 3/4: ping result 1 with a successful / unsuccessful status message
    var isCanGoToMainStatus: LiveData<Int> = liveData {
        // Runs only once observed, so pingResult and termsAtStart, declared below, are initialized
        // by then; the terms flag is the one this start found, so an accept does not drop the
        // inner ping and message collections.
        withContext(Dispatchers.IO) {
            // termsAtStart yields a single value, so this block runs once, but collectLatest keeps
            // the IO coroutine open because a shared flow never completes.
            termsAtStart.collectLatest { isAccepted ->
                if (isAccepted) {
                    emit(1)
                } else if (!isAccepted) {
                    // The starting value -1 matches no branch of the when, so nothing is emitted
                    // until the startup job stores 1 or 2.
                    pingResult.asFlow().collectLatest { pingState ->
                        when (pingState) {
                            1 -> {
                                // Each new message state cancels the previous one's handling, and
                                // Loading is not a Success and gives 4. So an observer can see 4
                                // and then 3 once loading ends.
                                messageState.asFlow().collectLatest { stateResult ->
                                    if (stateResult is ResultState.Success) {
                                        emit(3)
                                    } else {
                                        emit(4)
                                    }
                                }
                            }

                            2 -> {
                                emit(2)
                            }
                        }
                    }
                }
            }
        }
    }

    var pingResult = MutableLiveData(-1)

    private val pingState by lazy { PingState() }

    /**
     * Starts as Loading, so getBestProfile emits null until a Success is assigned here.
     */
    var serverList: ResultState<ServerInfo> = ResultState.Loading

    var bestServerPair: Pair<Int, Boolean> = Pair(-1, true)

    var goToMainState = MutableLiveData<Boolean>()

    var infoJob = Job()
    var pingJob = Job()
    var clearTermsJob = Job()
    var bestProfileJob = Job()

    // Posts a single event once all four jobs have completed
    val liveWaitAllEvents = MutableLiveData<Event<Boolean>>().apply {
        // The list reads the four fields when this coroutine runs, so a Job assigned to one of
        // these vars after that is not waited for.
        viewModelScope.launch(Dispatchers.IO) {
            listOf(
                infoJob,
                pingJob,
                clearTermsJob,
                bestProfileJob
            ).joinAll()
            postValue(Event(true))
        }
    }

    fun clearTermsAccepted() = viewModelScope.launch(Dispatchers.IO) {
        // Once termsAtStart has taken its single value, this write no longer changes
        // isCanGoToMainStatus.
        repository.setIsTermsAccepted(false)
    }


    /**
     * Emits one profile: the lowest-ping server that is neither the current one nor disabled,
     * taken from the free servers in ping mode and the premium ones otherwise. Example: a free
     * server at 40, the current free server at 30 and a premium one at 80 give the 40 server in
     * ping mode and the 80 one otherwise.
     */
    fun getBestProfile() = liveData<Profile?>(viewModelScope.coroutineContext + Dispatchers.IO) {

        if (pingMode) {
            // Copied to a local so the Success check can smart-cast; the var property itself
            // cannot be.
            val currentServerList = serverList
            if (currentServerList is ResultState.Success) {
                Logger.debug(EncodedStrings.TOTAL_COUNT_LOG + currentServerList.data.servers.size)
                val candidates = currentServerList.data.servers
                    .filter {
                        !it.isPremium && it.id != currentServerList.data.currentServer.serverId && !it.isDisabled
                    }
                    .sortedBy { it.ping }
                Logger.debug(EncodedStrings.PING_MODE_COUNT_LOG + candidates.size)
                val bestServer = candidates.firstOrNull()
                val config = currentServerList.data.config
                if (bestServer != null) {
                    emit(toProfile(bestServer, config))
                } else {
                    // candidates is empty on this path, so the logged count is 0.
                    Logger.error(TopServerNotFound(candidates.size.toString()))
                    emit(null)
                }
            } else {
                emit(null)
            }
        } else {
            val currentServerList = serverList
            if (currentServerList is ResultState.Success) {
                Logger.debug(EncodedStrings.TOTAL_COUNT_LOG + currentServerList.data.servers.size)
                val candidates = currentServerList.data.servers
                    .filter {
                        it.isPremium && it.id != currentServerList.data.currentServer.serverId && !it.isDisabled
                    }
                    .sortedBy { it.ping }
                Logger.debug(EncodedStrings.DEFAULT_MODE_COUNT_LOG + candidates.size)
                val bestServer = candidates.firstOrNull()
                val config = currentServerList.data.config
                if (bestServer != null) {
                    emit(toProfile(bestServer, config))
                } else {
                    Logger.error(TopServerNotFound(candidates.size.toString()))
                    emit(null)
                }
            } else {
                emit(null)
            }
        }
    }


    fun getInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            serverLoader.loadInfo()
        }
    }


    /**
     * Runs after the fields declared above it are set, so the jobs checkPingStatus completes
     * already exist; termsAtStart and startup, declared below, are not initialized yet.
     */
    init {
        getInfo()

        checkPingStatus()
    }

    fun checkPingStatus() =
        viewModelScope.launch(Dispatchers.IO) {
            // Collects for the life of the view model; each true calls complete, and completing a
            // Job that has already finished has no effect.
            repository.isPingChecked().collect {
                if (it)
                    clearTermsJob.complete()
            }
        }

    // The premium state (the main screen hides its premium button while it is true), the ads state
    // and the pending reconnect.
    val premium = MutableLiveData<Boolean>()
    private val adsVisible = MutableLiveData<Boolean>()
    private val adsReload = MutableLiveData<Event<Boolean>>()
    private val loadStatus = MutableLiveData<Int>()
    private var reconnecting = false

    fun setPremium(value: Boolean) {
        // Uses setValue, so this must run on the main thread, while onAdsInitialized uses
        // postValue and may be called from any thread.
        premium.value = value
    }

    fun adsVisible() = adsVisible

    /**
     * An unset value counts as false.
     */
    fun shouldShowAds() = adsVisible.value == true

    /**
     * Returns the view model itself, which carries the ads state.
     */
    fun adsManager() = this

    /** Once the ads SDK is ready the ads are loaded. */
    fun onAdsInitialized() = adsReload.postValue(Event(true))

    fun adsReloadEvent(): LiveData<Event<Boolean>> = adsReload

    fun loadStatus() = loadStatus

    fun setReconnecting(value: Boolean) {
        reconnecting = value
    }

    fun isReconnecting() = reconnecting

    fun clearData() = viewModelScope.launch(Dispatchers.IO) {
        repository.clear()
    }

    // Before the terms are accepted the start state waits for this: an offer not shown yet routes
    // through the config status (offer or error), otherwise to the main screen.
    private val startup = viewModelScope.launch(start = CoroutineStart.LAZY) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here;
        // nothing runs until the Job returned by getStartupManager is started.
        pingResult.value = if (repository.isOfferShowed().first()) 2 else 1
    }

    /**
     * Callers start or join this Job to run the offer check, and starting it a second time does
     * nothing more.
     */
    fun getStartupManager(): Job = startup

    // The terms flag as the view model is made, before the loader's accept can write it.
    private val termsAtStart = repository.isTermsAccepted().take(1).shareIn(viewModelScope, SharingStarted.Eagerly, 1)


}
