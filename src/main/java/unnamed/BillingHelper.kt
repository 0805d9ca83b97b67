/*
 * Wraps a Play Billing client for subscriptions: it builds and connects the client, loads product
 * details from a product list kept in remote config, checks existing purchases and acknowledges
 * new ones, then reports outcomes through LiveData events. Control usually enters at refresh,
 * which reads the saved subscription and purchase status from BillingPreferences and either posts
 * an error event or calls initClient. A successful connection then runs queryProductDetails and
 * checkProducts. New purchases come back through onPurchasesUpdated to handlePurchase and
 * onAcknowledgeResponse, which write the new status back to prefs. The launching and purchaseCount
 * fields link launchBillingFlow to the next onResume.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralbedex.vpn.hotspot.unlimited.models.Products
import com.ralbedex.vpn.hotspot.unlimited.utils.exceptions.AcknowledgeException
import com.ralbedex.vpn.hotspot.unlimited.utils.exceptions.PendingContentException
import com.ralbedex.vpn.hotspot.unlimited.utils.exceptions.WrongPurchStateException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import unnamed.Logger as AppLogger

/**
 * The class is both the purchase listener and the connection listener of the client it builds, so
 * every billing callback lands in this class.
 */
class BillingHelper(
    private val context: Context,
    private val prefs: BillingPreferences,
    private val remoteConfig: FirebaseRemoteConfig
): PurchasesUpdatedListener, BillingClientStateListener  {
    /**
     * Cleared by the first checkProducts run, so later connections and SUBSCRIPTION_STATUS_UPDATED
     * messages go through checkProducts without querying again.
     */
    private var checkPending: Boolean = true
    /**
     * Set when a billing flow starts and cleared by the next onResume; onResume compares purchase
     * counts only while it is true.
     */
    private var launching: Boolean = false
    /**
     * Number of subscription purchases counted just before the flow launched. For example, 0
     * before the flow and 1 at onResume means the flow added a purchase.
     */
    private var purchaseCount = 0
    /**
     * Saved at launch time, so the onResume that follows uses the observer state from when the
     * flow began, not the state at resume.
     */
    private var noPurchaseObserved = false
    /**
     * Stays null until initClient builds it; each use goes through ?. so calls made before then do
     * nothing.
     */
    var billingClient: BillingClient? = null
        private set
    /**
     * Set by restartConnection and used up by the next queryProductDetails, which then takes the
     * retrying fetch path.
     */
    private var firstLaunch: Boolean = false
    /**
     * Holds Loading, Success or Failure; once it holds Success, queryProductDetails returns at
     * once, so details load only once per instance.
     */
    val productsLiveData = MutableLiveData<Resource<SkuDetailsResult>>()
    /**
     * Posted after a successful setup and whenever initClient or publishClient runs with a client
     * already built.
     */
    private val clientLiveData = MutableLiveData<BillingClient>()
    val restoredLiveData = MutableLiveData<Event<Boolean>>()
    val acknowledgedLiveData = MutableLiveData<Event<Boolean>>()
    val checkedLiveData = MutableLiveData<Event<Boolean>>()
    val consumedLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * True means no active subscription or billing unavailable, false means an active or just
     * acknowledged purchase; premiumStatusEvent inverts it.
     */
    val errorLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * Posted only from onResume; whether it has active observers also decides noPurchaseObserved
     * in launchBillingFlow.
     */
    val pendingLiveData = MutableLiveData<Event<Boolean>>()

    /** The errorLiveData events as premium status: true means premium. */
    fun premiumStatusEvent(): LiveData<Event<Boolean>> = errorLiveData.map { Event(!it.content) }



    /**
     * On OK it loads product details, checks purchases and publishes the client; on
     * BILLING_UNAVAILABLE it posts an error event; any other code is only logged.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AppLogger.log(EncodedStrings.encodedUpperC + billingResult.responseCode)

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            queryProductDetails(billingClient)


            checkProducts()
            clientLiveData.postValue(billingClient)
        }
        else if(billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE){
            errorLiveData.postValue(Event(true))
        }

    }

    /**
     * A status is saved before each purchase is handled. checkProducts later compares the saved
     * purchase status with this same value when it gets an empty purchase list.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        AppLogger.log(EncodedStrings.encodedUpperB)

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNullOrEmpty().not()) {
            prefs.setPurchaseStatus(EncodedStrings.encodedUpperX)
            purchases?.forEach { purchase ->
                handlePurchase(purchase)
            }
        }

        else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            connectIfNotReady()
        }
        else{
            AppLogger.log(billingResult.responseCode.toString())
        }
    }

    /**
     * connectIfNotReady does nothing when the client is null or already ready, so repeated
     * disconnects never start parallel connections.
     */
    override fun onBillingServiceDisconnected() {
        connectIfNotReady()
    }

    /**
     * Entry point that picks the next step from the status saved in prefs rather than asking
     * billing first.
     */
    fun refresh(){
        resolveSavedState()

    }
    /**
     * The details request returns early if details already loaded and skips fetching when the
     * client is still null.
     */
    fun retryConnection(){
        initClient()
        queryProductDetails(billingClient)
    }
    /**
     * If the client already exists, initClient only republishes it, so firstLaunch stays set until
     * the next queryProductDetails call.
     */
    fun restartConnection(){
        AppLogger.log(EncodedStrings.encodedUpperA)
        firstLaunch = true
        initClient()
    }

    /**
     * The client is built only once per instance; later calls republish the existing client
     * instead of reconnecting it.
     */
    fun initClient(){
        if(billingClient == null){
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
            connectIfNotReady()
        } else {
            clientLiveData.postValue(billingClient)
        }
    }
    fun publishClient(){
        clientLiveData.postValue(billingClient)
    }

    /**
     * Runs on an IO coroutine. It does work only after launchBillingFlow set launching, so an
     * ordinary resume with no flow posts nothing.
     */
    fun onResume(){
        CoroutineScope(Dispatchers.IO).launch {
            AppLogger.log(EncodedStrings.encodedUpperJ)
            if (launching) {
                launching = false
                val purchaseList = billingClient?.let {
                    it.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build())?.purchasesList
                } ?: emptyList()
                // more purchases than before the billing flow was launched
                if (purchaseList.size > purchaseCount) {
                    restoredLiveData.postValue(Event(true))
                    checkedLiveData.postValue(Event(true))
                } else if (noPurchaseObserved) {
                    pendingLiveData.postValue(Event(true))
                }
            }
        }

    }

    fun launchBillingFlow(activity: Activity, billingParams: BillingFlowParams){
        // only a flow begun where the no-purchase result shows (the premium screen) reports it
        noPurchaseObserved = pendingLiveData.hasActiveObservers()
        // The baseline is counted in the same coroutine before the flow opens, so it cannot
        // include the purchase the flow adds. A null client counts as 0.
        CoroutineScope(Dispatchers.IO).launch {
            launching = true
            purchaseCount = billingClient?.let {
                it.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build())?.purchasesList
            }?.size ?: 0
            // The returned BillingResult is not read; the outcome arrives through
            // onPurchasesUpdated and the next onResume.
            billingClient?.launchBillingFlow(activity, billingParams)
        }
    }

    /**
     * Shows Play's transactional in-app messages over the activity and sends the closing result to
     * onLaunchFlowFinished.
     */
    fun startPurchaseFlow(activity: Activity){
        val params = InAppMessageParams.newBuilder()
            .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
            .build()
        billingClient?.showInAppMessages(activity, params){ result ->
            onLaunchFlowFinished(result)
        }
    }

    /**
     * NO_ACTION_NEEDED is ignored on purpose, and any other response code matches no branch.
     */
    private fun onLaunchFlowFinished(result: InAppMessageResult){
        when(result.responseCode) {
            InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED -> {

            }
            InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED -> {
                // the subscription status changed, check the purchases again
                checkProducts()
            }
        }
    }


    /**
     * Only purchased, unacknowledged purchases are acknowledged; purchased ones already
     * acknowledged need nothing here. Pending ones are recorded as an exception, and other states
     * are ignored.
     */
    fun handlePurchase(purchase: Purchase) {
        AppLogger.log(EncodedStrings.encodedUpperK)

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            AppLogger.log(EncodedStrings.encodedUpperM)
            if (purchase.isAcknowledged.not()) {
                AppLogger.log(EncodedStrings.encodedUpperL)
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // The acknowledgement finishes asynchronously; its result is handled in
                // onAcknowledgeResponse.
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                    onAcknowledgeResponse(result)
                }
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            AppLogger.recordException(PendingContentException(EncodedStrings.encodedLowerC0))
        }
    }

    /**
     * On OK it saves both statuses and posts acknowledged, consumed and a false error, meaning
     * premium. On failure it logs the code and debug message and records an exception, with no
     * event posted.
     */
    fun onAcknowledgeResponse(billingResult: BillingResult){
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            AppLogger.log(EncodedStrings.encodedUpperS + EncodedStrings.encodedUpperW)
            prefs.setPurchaseStatus(EncodedStrings.encodedLowerA0)
            prefs.setSubscriptionStatus(EncodedStrings.encodedUpperW)
            acknowledgedLiveData.postValue(Event(true))
            consumedLiveData.postValue(Event(true))
            errorLiveData.postValue(Event(false))

        } else {
            AppLogger.log(EncodedStrings.encodedUpperR + billingResult.responseCode + EncodedStrings.encodedUpperT + billingResult.debugMessage)
            AppLogger.recordException(AcknowledgeException(EncodedStrings.encodedLowerD0))
        }
    }

    /**
     * The product ids come from a JSON string in remote config; a string that is not valid JSON
     * makes decodeFromString throw to the caller.
     */
    fun queryProductDetails(client: BillingClient?) {
        if (productsLiveData.value is Resource.Success<*>) return

        AppLogger.log(EncodedStrings.encodedUpperE)

        val value = remoteConfig.getString(RemoteConfigKeys.PRODUCTS)
        val products = Json.decodeFromString<Products>(value)

        // Seven ids, sent as they are in one subscription query.
        val productList = listOf(
            products.getSubUsualWithTrialYear(),
            products.getSubUsualWithTrialMonth(),
            products.getSubUsualWithTrialWeek(),
            products.getSubOfferWithTrialMonth(),
            products.getSubWithDiscountYear(),
            products.getSubWithDiscountMonth(),
            products.getSubWithDiscountWeek()
        )

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productList)
            .setType("subs")
            .build()

        // firstLaunch is cleared even when the client is null, and in that case nothing is
        // fetched.
        if (firstLaunch) {
            firstLaunch = false
            if (client != null) {
                fetchProductsFirstLaunch(client, params)
            }
        } else if (client != null) {
            fetchProductsInApp(client, params)
        }

    }

    private fun connectIfNotReady(){
        billingClient?.let { client ->
            if (client.isReady.not()) {
                client.startConnection(this)
            }
        }
    }
    /**
     * A saved subscription status of V consults the purchase status as well. Only purchase status
     * Y posts an error without connecting; every other listed value calls initClient. A status
     * that matches no branch leads only to logging.
     */
    private fun resolveSavedState() {
        AppLogger.log(EncodedStrings.encodedUpperG)
        when (prefs.getSubscriptionStatus()) {
            EncodedStrings.encodedUpperU -> {
                AppLogger.log(prefs.getSubscriptionStatus())
                initClient()
            }
            EncodedStrings.encodedUpperV -> {
                AppLogger.log(prefs.getSubscriptionStatus())
                AppLogger.log(EncodedStrings.encodedUpperH)
                when (prefs.getPurchaseStatus()) {
                    EncodedStrings.encodedUpperZ -> {
                        AppLogger.log(prefs.getPurchaseStatus())
                        initClient()
                    }
                    EncodedStrings.encodedUpperY -> {
                        AppLogger.log(prefs.getPurchaseStatus())
                        errorLiveData.postValue(Event(true))
                    }
                    EncodedStrings.encodedUpperX -> {
                        AppLogger.log(prefs.getPurchaseStatus())
                        initClient()
                    }
                    EncodedStrings.encodedLowerA0 -> {
                        AppLogger.log(prefs.getPurchaseStatus())
                        initClient()

                    }
                }
            }
            EncodedStrings.encodedUpperW -> {
                AppLogger.log(prefs.getSubscriptionStatus())
                initClient()
            }
        }
        AppLogger.log(EncodedStrings.encodedUpperI )

    }
    /**
     * The query runs on IO, and nothing here posts to clientLiveData or productsLiveData.
     */
    private fun checkProducts(){
        CoroutineScope(Dispatchers.IO).launch {
            // only the first call does the check
            if (checkPending) {
                checkPending = false
                AppLogger.log(EncodedStrings.encodedUpperD)
                val purchases = billingClient?.let {
                    it.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build())
                }
                val purchaseList = purchases?.purchasesList

                // 0 is BillingResponseCode.OK. A null client leaves purchases null, so no branch
                // runs even though checkPending is already cleared.
                val isResponseOk = purchases?.billingResult?.responseCode == 0
                if (isResponseOk && purchaseList.isNullOrEmpty().not()) {
                    AppLogger.log(EncodedStrings.encodedUpperN)
                    // Each purchase posts its own event. Because postValue keeps only the last
                    // value that is still waiting for the main thread, several purchases may show
                    // observers only the last result.
                    purchaseList?.forEach { purchase ->
                        when {
                            purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged -> {
                                AppLogger.log(EncodedStrings.encodedUpperW)
                                prefs.setSubscriptionStatus(EncodedStrings.encodedUpperW)
                                errorLiveData.postValue(Event(false))
                            }
                            purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                                handlePurchase(purchase)
                            }
                            purchase.purchaseState == Purchase.PurchaseState.PENDING -> {
                                AppLogger.log(EncodedStrings.encodedUpperP)
                                errorLiveData.postValue(Event(true))
                                restoredLiveData.postValue(Event(true))
                                checkedLiveData.postValue(Event(true))
                            }
                            else -> {
                                AppLogger.log(EncodedStrings.encodedUpperY)
                                prefs.setPurchaseStatus(EncodedStrings.encodedUpperY)
                                errorLiveData.postValue(Event(true))
                                AppLogger.recordException(WrongPurchStateException(EncodedStrings.encodedLowerB0 + purchase.originalJson))
                            }
                        }
                    }
                } else if (isResponseOk && purchaseList.isNullOrEmpty() && prefs.getPurchaseStatus() == EncodedStrings.encodedUpperX) {
                    AppLogger.log(EncodedStrings.encodedUpperO)
                    AppLogger.log(EncodedStrings.encodedUpperY)
                    AppLogger.log(EncodedStrings.encodedUpperV)
                    prefs.setPurchaseStatus(EncodedStrings.encodedUpperY)
                    prefs.setSubscriptionStatus(EncodedStrings.encodedUpperV)
                    errorLiveData.postValue(Event(true))
                } else if (isResponseOk && purchaseList.isNullOrEmpty()) {
                    AppLogger.log(EncodedStrings.encodedUpperQ)
                    AppLogger.log(EncodedStrings.encodedUpperY)
                    AppLogger.log(EncodedStrings.encodedUpperV)
                    prefs.setPurchaseStatus(EncodedStrings.encodedUpperY)
                    prefs.setSubscriptionStatus(EncodedStrings.encodedUpperV)
                    errorLiveData.postValue(Event(true))
                }
            }
        }
    }


    /**
     * One attempt only: a non-OK response posts Failure carrying the billing debug message.
     */
    private fun fetchProductsInApp(client: BillingClient, params: SkuDetailsParams) {
        CoroutineScope(Dispatchers.IO).launch {
            try {

                productsLiveData.postValue(Resource.Loading)
                var result = client.querySkuDetails(params)

                if (result.billingResult.responseCode == 0) {
                    productsLiveData.postValue(Resource.Success(result))
                } else {
                    productsLiveData.postValue(Resource.Failure(IllegalStateException(result.billingResult.debugMessage)))
                }

            } catch (e: Exception) {
                // Exceptions from the query end as Failure for observers and are also recorded.
                productsLiveData.postValue(Resource.Failure(e))

                AppLogger.recordException(e)

            }
        }

    }
    /**
     * Makes up to three queries in all. For example, a first failure and a second success post
     * Success after two queries. If all three fail, the earlier failures show only as Loading, and
     * Failure carries the third query's debug message.
     */
    private fun fetchProductsFirstLaunch(client: BillingClient, params: SkuDetailsParams) {
        CoroutineScope(Dispatchers.IO).launch {
            try {

                // two attempts that stop at the first successful response
                for (i in 2 downTo 1) {
                    productsLiveData.postValue(Resource.Loading)
                    var result = client.querySkuDetails(params)
                    if (result.billingResult.responseCode == 0) {
                        productsLiveData.postValue(Resource.Success(result))
                        return@launch
                    }
                }

                // last attempt, its result is published either way
                productsLiveData.postValue(Resource.Loading)
                var result = client.querySkuDetails(params)
                if (result.billingResult.responseCode == 0) {
                    productsLiveData.postValue(Resource.Success(result))
                } else {
                    productsLiveData.postValue(Resource.Failure(IllegalStateException(result.billingResult.debugMessage)))
                }

            } catch (e: Exception) {
                productsLiveData.postValue(Resource.Failure(e))

                AppLogger.recordException(e)

            }
        }

    }

}
