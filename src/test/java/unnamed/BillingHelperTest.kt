/*
 * Robolectric tests of BillingHelper, taken from Harness.graph and fed by BillingClient's static
 * purchases and setup response. start resets those fields before each test and records each
 * unhandled premium status event in premium. connect adds an optional purchase, calls initClient
 * and waits for either a premium event or an error. The tests then check products,
 * acknowledgement, restore and error events, and the statuses stored by the server provider.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsResult
import com.ralbedex.vpn.hotspot.unlimited.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingHelperTest {
    private lateinit var billing: BillingHelper
    private val premium = mutableListOf<Boolean>()

    @Before
    fun start() {
        BillingClient.purchases.clear()
        BillingClient.setupResponse = BillingClient.BillingResponseCode.OK
        billing = Harness.graph.billingProvider.get()
        // getContentIfNotHandled hands over each event's content only once, so each event adds one
        // entry.
        billing.premiumStatusEvent().observeForever { event -> event.getContentIfNotHandled()?.let { premium += it } }
    }

    private fun connect(purchase: Purchase? = null) {
        purchase?.let { BillingClient.purchases += it }
        billing.initClient()
        // Waiting on either outcome keeps the poll from hanging when setup fails.
        Harness.until { premium.isNotEmpty() || billing.errorLiveData.value != null }
    }

    @Test
    fun productsFromTheConfiguredJsonLoadAndNoPurchaseIsNotPremium() {
        connect()
        Harness.until { billing.productsLiveData.value is Resource.Success }
        val details = (billing.productsLiveData.value as Resource.Success<SkuDetailsResult>).data.skuDetailsList!!
        // Products arrive in the configured order, so details[1] is vpn_month at 9.99; with no
        // purchase, a single false premium event is sent.
        assertEquals(
            listOf("vpn_year", "vpn_month", "vpn_week", "vpn_offer_month", "vpn_year_discount", "vpn_month_discount", "vpn_week_discount"),
            details.map { it.sku }
        )
        assertEquals("$9.99", details[1].price)
        assertEquals(listOf(false), premium)
    }

    @Test
    fun anAddedPurchaseIsAcknowledgedStoredAndConfirmed() {
        connect(Purchase("vpn_month", "token", Purchase.PurchaseState.PURCHASED, false))
        Harness.until { billing.acknowledgedLiveData.value != null && premium.isNotEmpty() }
        // The purchase is acknowledged in the store list, the acknowledged event carries true,
        // premium turns true once and both stored statuses are updated.
        assertTrue(BillingClient.purchases.single().isAcknowledged)
        assertEquals(true, billing.acknowledgedLiveData.value!!.getContentIfNotHandled())
        assertEquals(listOf(true), premium)
        val prefs = Harness.graph.serverProvider.get()
        assertEquals(EncodedStrings.encodedLowerA0, prefs.getPurchaseStatus())
        assertEquals(EncodedStrings.encodedUpperW, prefs.getSubscriptionStatus())
    }

    @Test
    fun aPendingPurchaseGivesThePendingEventAndUnavailableBillingTheErrorEvent() {
        connect(Purchase("vpn_week", "token", Purchase.PurchaseState.PENDING, false))
        Harness.until { billing.restoredLiveData.value != null }
        // A pending purchase sends a restored event while premium stays false.
        assertEquals(true, billing.restoredLiveData.value!!.getContentIfNotHandled())
        assertEquals(listOf(false), premium)

        BillingClient.setupResponse = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        // A fresh helper sees the unavailable setup response on its own initClient, reports an
        // error and loads no products.
        val other = BillingHelper(Harness.app, BillingPreferences(Harness.app), Harness.graph.createRemoteConfig())
        other.initClient()
        Harness.until { other.errorLiveData.value != null }
        assertEquals(true, other.errorLiveData.value!!.getContentIfNotHandled())
        assertEquals(null, other.productsLiveData.value)
    }
}
