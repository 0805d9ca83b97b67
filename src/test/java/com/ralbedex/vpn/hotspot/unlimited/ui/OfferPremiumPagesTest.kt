/*
 * Robolectric tests of the offer screen, the premium purchase screen and the policy and terms
 * pages, with outcomes steered and read through BillingClient's static fields flows, purchases and
 * queryResponse. offer writes the variant into the remote config file, fetches it and navigates to
 * the offer fragment. premium builds PremiumActivity from an intent and waits until its loading
 * layout is gone, and drawerPremium returns the intent that the drawer's premium item starts.
 * Purchase flows launched by clicks are read from BillingClient.flows, and banners are found by
 * searching every text under the window's decor view.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralbedex.vpn.hotspot.unlimited.Harness
import com.ralbedex.vpn.hotspot.unlimited.R
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.ConditionalsActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.PolicyActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.EncodedStrings
import unnamed.RemoteConfigKeys

@RunWith(RobolectricTestRunner::class)
class OfferPremiumPagesTest {
    private fun offer(root: RootActivity, variant: String): OfferFragment {
        // The file is overwritten with only the variant key, and the config is fetched and
        // activated before navigating, so the fragment reads the new variant.
        File(System.getProperty("firebase.backend"), "remote_config.json").writeText("""{"${RemoteConfigKeys.OFFER_SCREEN_VARIANT}":"$variant"}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        (root.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController.navigate(R.id.offerFragment)
        Harness.until { Harness.screen(root) is OfferFragment }
        return Harness.screen(root) as OfferFragment
    }

    private fun premium(root: RootActivity, intent: Intent): ActivityController<PremiumActivity> {
        // setup runs create, start and resume; waiting until the loading layout is no longer shown
        // lets either the plans or the error layout appear first.
        val controller = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup()
        Harness.until { !controller.get().findViewById<View>(R.id.loadingLayout).isShown }
        return controller
    }

    private fun drawerPremium(root: RootActivity): Intent {
        // Fires the drawer's premium item directly; nextStartedActivity consumes the intent, so a
        // second call returns the next start.
        root.binding.navigationView.menu.performIdentifierAction(R.id.menu_premium, 0)
        return shadowOf(root).nextStartedActivity
    }

    @Test
    fun theOfferVariantPicksTheLayoutAndTheConfiguredProductFillsItAndIsBought() {
        val root = Harness.main()
        // Variant 3 has no image slider and variant 2 no trial text; variant 1 has both.
        assertNull(offer(root, "3").requireView().findViewById<View>(R.id.vpImagesSlider))
        assertNull(offer(root, "2").requireView().findViewById<View>(R.id.tvWeekPeriodFreeTrial))
        // Logs are captured before variant 1 opens, so the event it logs on opening is included.
        val logs = Harness.logs()
        val full = offer(root, "1").requireView()
        val trial = full.findViewById<TextView>(R.id.tvWeekPeriodFreeTrial)
        Harness.until { trial.text.isNotEmpty() }
        // The trial text joins the configured offer product's trial with its price; the buy click
        // launches exactly one flow, for vpn_offer_month, and stays on the offer.
        assertEquals("3 days free, then $4.99 every 1 month", trial.text.toString())
        assertTrue(logs.contains("event " + EncodedStrings.encodedLowerO))
        full.findViewById<View>(R.id.btnBuyOffer).performClick()
        Harness.until { BillingClient.flows.isNotEmpty() }
        assertEquals(listOf("vpn_offer_month"), BillingClient.flows)
        assertTrue(Harness.screen(root) is OfferFragment)

        val slider = full.findViewById<ViewPager2>(R.id.vpImagesSlider)
        // The slider moves one page per 3000 ms: three steps reach item 3, and a fourth wraps back
        // to 0.
        repeat(3) { Harness.advance(3000) }
        assertEquals(3, slider.currentItem)
        Harness.advance(3000)
        assertEquals(0, slider.currentItem)

        // The ad container is emptied first, so its single child after closing the offer was added
        // by that close.
        root.binding.adContainer.removeAllViews()
        full.findViewById<View>(R.id.ivCloseOffer).performClick()
        Harness.until { Harness.screen(root) is MainFragment }
        assertEquals(1, root.binding.adContainer.childCount)
        // Back from the offer also returns to the main screen.
        offer(root, "1")
        root.onBackPressed()
        Harness.until { Harness.screen(root) is MainFragment }
    }

    @Test
    fun aProductFailureIsLoggedAndAPurchaseLeavesTheOffer() {
        // Product queries fail, and the offer logs an event for that failure.
        val root = Harness.main { BillingClient.queryResponse = BillingClient.BillingResponseCode.ERROR }
        val logs = Harness.logs()
        offer(root, "1")
        assertTrue(logs.contains("event " + EncodedStrings.encodedLowerP))
        // A purchase handled by the settings object while the offer is open sends the app back to
        // the main screen.
        val purchase = Purchase("vpn_offer_month", "paid", Purchase.PurchaseState.PURCHASED, false)
        BillingClient.purchases += purchase
        root.viewModel.settings.handlePurchase(purchase)
        Harness.until { Harness.screen(root) is MainFragment }
    }

    @Test
    fun premiumShowsPlansBuysEachCardsProductAndRetries() {
        val root = Harness.main { BillingClient.queryResponse = BillingClient.BillingResponseCode.ERROR }
        val controller = premium(root, drawerPremium(root))
        val screen = controller.get()
        // With failing queries the internet problem layout shows, and a card click launches no
        // flow.
        assertTrue(screen.findViewById<View>(R.id.internetProblemLayout).isShown)
        screen.binding.premiumLayout.weekCard.performClick()
        Harness.step()
        assertTrue(BillingClient.flows.isEmpty())
        // Once queries answer OK, repeat loads the plans with the year price and the week price in
        // the terms.
        BillingClient.queryResponse = BillingClient.BillingResponseCode.OK
        screen.findViewById<View>(R.id.internetProblemBtnRepeat).performClick()
        Harness.until { screen.findViewById<View>(R.id.premiumLayout).isShown }
        assertEquals("$39.99", screen.binding.premiumLayout.yearPrice.text)
        assertTrue(screen.binding.premiumLayout.terms.text.contains("$2.99"))
        screen.binding.premiumLayout.weekCard.performClick()
        screen.binding.premiumLayout.yearCard.performClick()
        // Each card launches a flow for its own product; the order of the flows is not checked.
        Harness.until { BillingClient.flows.size == 2 }
        assertEquals(setOf("vpn_week", "vpn_year"), BillingClient.flows.toSet())

        // After a pause and resume with nothing bought, the no purchase banner must appear.
        controller.pause().resume()
        Harness.until { Harness.texts(screen.window.decorView).contains(screen.getString(R.string.order_status_no_purchase_title)) }
        // checkActivities(true) makes starting an activity that has no handler throw, so the
        // cancel button's store link raises ActivityNotFoundException, which must be logged while
        // the screen stays open.
        shadowOf(Harness.app).checkActivities(true)
        val logs = Harness.logs()
        screen.binding.premiumLayout.cancelSubscriptionButton.performClick()
        assertTrue(logs.any { it.startsWith("android.content.ActivityNotFoundException") })
        assertFalse(screen.isFinishing)
        screen.binding.backButton.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFlowLeftOnTheOfferLeavesNoNoPurchaseBannerForThePremiumScreen() {
        val root = Harness.main()
        val view = offer(root, "1").requireView()
        view.findViewById<View>(R.id.btnBuyOffer).performClick()
        Harness.until { BillingClient.flows.isNotEmpty() }
        // The store's purchase screen covers the app, then the flow ends with nothing bought.
        Harness.controller.pause().resume()
        view.findViewById<View>(R.id.ivCloseOffer).performClick()
        Harness.until { Harness.screen(root) is MainFragment }
        val screen = premium(root, drawerPremium(root)).get()
        // Polls a fixed 50 times with short sleeps rather than using until, since the claim is
        // that the banner never appears.
        repeat(50) { Harness.step(); Thread.sleep(5) }
        assertFalse(Harness.texts(screen.window.decorView).contains(screen.getString(R.string.order_status_no_purchase_title)))
    }

    @Test
    fun theDiscountScreenAndThePendingAndConfirmedBanners() {
        val root = Harness.main()
        // The discount launch action makes RootActivity start PremiumActivity at once; that
        // started intent is reused to build the premium screen.
        val discount = Intent(Harness.app, RootActivity::class.java).putExtra(EncodedStrings.EXTRA_LAUNCH_ACTION, "for_app_sub_discount")
        val launched = Harness.launch(discount)
        val intent = shadowOf(launched.get()).nextStartedActivity
        // The premium screen covers the root screens, whose observers then stop.
        launched.pause().stop()
        Harness.controller.pause().stop()
        val controller = premium(root, intent)
        val screen = controller.get()
        // The discount layout shows the discounted price 4.99 next to the regular 9.99.
        assertTrue(screen.binding.discountLayout.getRoot().isShown)
        assertEquals("$4.99", screen.binding.discountLayout.monthDiscountPrice.text)
        assertEquals("$9.99", screen.binding.discountLayout.monthPrice.text)
        screen.binding.discountLayout.monthCard.performClick()
        Harness.until { BillingClient.flows.isNotEmpty() }
        assertEquals(listOf("vpn_month_discount"), BillingClient.flows)

        // A pending purchase plus a pause and resume brings up the wait banner.
        BillingClient.purchases += Purchase("vpn_month_discount", "paid", Purchase.PurchaseState.PENDING, false)
        controller.pause().resume()
        Harness.until { Harness.texts(screen.window.decorView).contains(screen.getString(R.string.order_status_wait_title)) }
        val paid = Purchase("vpn_month_discount", "paid", Purchase.PurchaseState.PURCHASED, false)
        // The pending entry is replaced in place, so the store list holds only the paid purchase
        // when the update is reported.
        BillingClient.purchases[0] = paid
        root.viewModel.settings.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), mutableListOf(paid))
        Harness.until { Harness.texts(screen.window.decorView).contains(screen.getString(R.string.order_status_confirmed_title)) }
    }

    @Test
    fun thePagesLoadTheirAddressesAndBackFinishes() {
        val root = Harness.main()
        // Each drawer item starts its page; built from the captured intent, the page must load its
        // address into the WebView, and back finishes it.
        root.binding.navigationView.menu.performIdentifierAction(R.id.menu_policy, 0)
        val policy = Robolectric.buildActivity(PolicyActivity::class.java, shadowOf(root).nextStartedActivity).setup().get()
        assertEquals("https://policies.example/privacy/", shadowOf(policy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        policy.findViewById<View>(R.id.backButton).performClick()
        assertTrue(policy.isFinishing)
        root.binding.navigationView.menu.performIdentifierAction(R.id.menu_conditionals, 0)
        val terms = Robolectric.buildActivity(ConditionalsActivity::class.java, shadowOf(root).nextStartedActivity).setup().get()
        assertEquals("https://policies.example/terms/", shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        terms.findViewById<View>(R.id.backButton).performClick()
        assertTrue(terms.isFinishing)
    }
}
