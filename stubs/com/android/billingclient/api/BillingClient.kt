// Plain stand-in for Google Play Billing (SkuDetails API): Play can't be had here. It connects,
// answers product details from the small catalog below and answers unpaid: no purchases, and a
// purchase flow ends cancelled. Only a test's own call adds a purchase or changes the setup or query
// answer.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    var isReady = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        post {
            isReady = setupResponse == BillingResponseCode.OK
            stateListener.onBillingSetupFinished(BillingResult(setupResponse))
        }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, result: PurchasesResponseListener) {
        result.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases.toMutableList())
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, result: SkuDetailsResponseListener) {
        val details = params.skus.mapNotNull { sku -> catalog.firstOrNull { it.sku == sku } }
        result.onSkuDetailsResponse(BillingResult(queryResponse, "query answered $queryResponse"), details.toMutableList())
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        flows += params.skuDetails!!.sku
        post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, result: AcknowledgePurchaseResponseListener) {
        purchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.isAcknowledged = true }
        post { result.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK)) }
    }

    fun showInAppMessages(activity: Activity, params: InAppMessageParams, result: InAppMessageResponseListener): BillingResult {
        post { result.onInAppMessageResponse(InAppMessageResult(InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED)) }
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(listener!!)
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ERROR = 6
    }

    companion object {
        /** The purchases the account holds: none, unless a test adds one. */
        val purchases = mutableListOf<Purchase>()

        /** What setting up the connection answers: OK, unless a test says otherwise. */
        var setupResponse = BillingResponseCode.OK

        /** What a product query answers: OK, unless a test says otherwise. */
        var queryResponse = BillingResponseCode.OK

        /** The products whose purchase flow was launched. */
        val flows = mutableListOf<String>()

        val catalog = listOf(
            SkuDetails("vpn_offer_month", "$4.99", "P1M", "P3D"),
            SkuDetails("vpn_month", "$9.99", "P1M", "P3D"),
            SkuDetails("vpn_week", "$2.99", "P1W", "P3D"),
            SkuDetails("vpn_year", "$39.99", "P1Y", "P3D"),
            SkuDetails("vpn_month_discount", "$4.99", "P1M", ""),
            SkuDetails("vpn_week_discount", "$1.49", "P1W", ""),
            SkuDetails("vpn_year_discount", "$19.99", "P1Y", ""),
        )

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        private fun post(work: () -> Unit) {
            Handler(Looper.getMainLooper()).post(work)
        }
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

/** A product; the periods are ISO 8601. */
class SkuDetails(val sku: String, val price: String, val subscriptionPeriod: String, val freeTrialPeriod: String)

/** originalJson is the purchase as JSON, as the error log shows it. */
class Purchase(val sku: String, val purchaseToken: String, val purchaseState: Int, var isAcknowledged: Boolean) {
    val originalJson get() = """{"productId":"$sku","purchaseState":$purchaseState,"acknowledged":$isAcknowledged}"""

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class InAppMessageResult(val responseCode: Int) {
    object InAppMessageResponseCode {
        const val NO_ACTION_NEEDED = 0
        const val SUBSCRIPTION_STATUS_UPDATED = 1
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, details: MutableList<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface InAppMessageResponseListener {
    fun onInAppMessageResponse(result: InAppMessageResult)
}
