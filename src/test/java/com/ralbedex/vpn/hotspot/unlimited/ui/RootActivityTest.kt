/*
 * Robolectric tests of RootActivity's own behavior: drawer items and data deletion, back handling,
 * launch intents, the connect path with ads and VPN permission, network loss, billing-driven ads
 * and banners, and the rating prompt. Each test starts the app through Harness.main or
 * Harness.launch and sets static fields of MobileAds, BillingClient or ShadowVpnService to steer
 * outcomes. Started intents are read with started, which consumes them one at a time.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui

import android.app.Activity
import android.app.AlertDialog as FrameworkDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralbedex.vpn.hotspot.unlimited.Harness
import com.ralbedex.vpn.hotspot.unlimited.R
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.ConditionalsActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.policy.PolicyActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import unnamed.AppDataStore
import unnamed.EncodedStrings
import unnamed.RateDialog
import unnamed.StartupHelper
import java.util.concurrent.TimeUnit
import unnamed.ServiceState

@RunWith(RobolectricTestRunner::class)
class RootActivityTest {
    /**
     * Returns and consumes the next started activity intent, so calls must follow the order of the
     * starts.
     */
    private fun started(root: RootActivity) = shadowOf(root).nextStartedActivity

    @Test
    fun drawerItemsOpenTheirScreensAndDeleteDataRestartsAfterClearing() {
        val root = Harness.main()
        root.findViewById<View>(R.id.mainIvDrawerMenu).performClick()
        Harness.advance(1000, root)
        assertTrue(root.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        val menu = root.binding.navigationView.menu
        menu.performIdentifierAction(R.id.menu_conditionals, 0)
        assertEquals(ConditionalsActivity::class.java.name, started(root).component!!.className)
        menu.performIdentifierAction(R.id.menu_policy, 0)
        assertEquals(PolicyActivity::class.java.name, started(root).component!!.className)
        menu.performIdentifierAction(R.id.menu_premium, 0)
        // The premium entry passes with_discount false; the default of true makes a missing extra
        // fail the check.
        assertEquals(false, started(root).getBooleanExtra("with_discount", true))

        menu.performIdentifierAction(R.id.menu_delete_data, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(FrameworkDialog.BUTTON_POSITIVE).performClick()
        Harness.step()
        val restart = started(root)
        assertEquals(RootActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        // The terms flag is polled because the clearing finishes after the restart intent is sent.
        Harness.until { runBlocking { !Harness.graph.preferencesProvider.get().isTermsAccepted().first() } }
    }

    @Test
    fun backClosesTheDrawerThenNeedsASecondPressToLeave() {
        val root = Harness.main()
        root.binding.drawerLayout.openDrawer(GravityCompat.START)
        Harness.advance(1000, root)
        // The first back closes the open drawer, the second only shows the press-again toast, and
        // the third finishes the activity.
        root.onBackPressed()
        Harness.advance(1000, root)
        assertFalse(root.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        root.onBackPressed()
        assertEquals(root.getString(R.string.click_one_more_for_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(root.isFinishing)
        root.onBackPressed()
        assertTrue(root.isFinishing)
    }

    @Test
    fun launchIntentsOpenTheDiscountOrTheLink() {
        val discount = Intent(Harness.app, RootActivity::class.java).putExtra(EncodedStrings.EXTRA_LAUNCH_ACTION, "for_app_sub_discount")
        val premium = started(Harness.main(discount))
        assertEquals(PremiumActivity::class.java.name, premium.component!!.className)
        // The default of false makes a missing with_discount extra fail the check.
        assertTrue(premium.getBooleanExtra("with_discount", false))

        // The link action opens the URL from the second extra with ACTION_VIEW.
        val link = Intent(Harness.app, RootActivity::class.java).putExtra(EncodedStrings.EXTRA_LAUNCH_ACTION, "ad_for_another_app")
            .putExtra(EncodedStrings.EXTRA_LAUNCH_URL, "https://example.org/app")
        val view = started(Harness.launch(link).get())
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/app", view.dataString)
    }

    @Test
    fun connectingWaitsForAdsAtMostFifteenSecondsAsksForTheVpnAndStops() {
        // Ad loads fail, so connecting waits out the ad limit: after 14 seconds the progress is 14
        // and the state is still Idle, and the 15th second moves on to the VPN permission request.
        val root = Harness.main { MobileAds.failLoads = true }
        val logs = Harness.logs()
        val connect = root.findViewById<View>(R.id.mainCrConnect)
        connect.performClick()
        Harness.until { root.viewModel.profile != null }
        val progress = root.findViewById<android.widget.ProgressBar>(R.id.connectProgress)
        repeat(14) { Harness.advance(1000) }
        assertEquals(14, progress.progress)
        assertEquals(ServiceState.Idle, root.connectionState)
        Harness.advance(1000)
        // The VPN permission is asked; refused, nothing starts.
        val ask = shadowOf(root).nextStartedActivityForResult
        shadowOf(root).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        Harness.step()
        assertEquals(ServiceState.Idle, root.connectionState)

        // With ads loading and the permission granted, connecting completes within a few seconds,
        // resets the progress to 0 and logs the first interstitial's dismissal and the connected
        // event; disconnecting then dismisses the second interstitial.
        MobileAds.failLoads = false
        ShadowVpnService.setPrepareResult(null)
        connect.performClick()
        repeat(3) { Harness.advance(1000) }
        Harness.until { root.connectionState == ServiceState.Connected }
        assertEquals(root.getString(R.string.main_connected), root.findViewById<android.widget.TextView>(R.id.statusText).text)
        assertEquals(0, progress.progress)
        Harness.until { logs.contains(EncodedStrings.LOG_FIRST_INTERSTITIAL_DISMISSED) }
        assertTrue(logs.contains("event " + EncodedStrings.LOG_CONNECTED))

        connect.performClick()
        Harness.until { root.connectionState == ServiceState.Stopped }
        assertEquals(root.getString(R.string.main_tap_co_connect), root.findViewById<android.widget.TextView>(R.id.statusText).text)
        Harness.until { logs.contains(EncodedStrings.LOG_SECOND_INTERSTITIAL_DISMISSED) }
    }

    @Test
    fun withoutNetworkTheErrorShowsInsteadOfAStartAndAModeChangeRebinds() {
        val root = Harness.main()
        // Premium and hidden ads keep ads out of the connect path, so only the missing network can
        // stop the start.
        root.viewModel.setPremium(true)
        root.viewModel.adsVisible().value = false
        ShadowVpnService.setPrepareResult(null)
        val manager = root.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork!!
        // Clears the active network and reports its loss to every registered callback, so the
        // app's monitor sees no network.
        shadowOf(manager).setActiveNetworkInfo(null)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        root.findViewById<View>(R.id.mainCrConnect).performClick()
        Harness.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(root.getString(R.string.check_your_internet_connection_and_try_again_later_with_code, "no network"), ShadowToast.getTextOfLatestToast())
        assertEquals(ServiceState.Idle, root.connectionState)

        // A rebind reports the service's state anew.
        root.connectionState = ServiceState.Stopping
        // Because Stopping was set by hand, a return to Idle can only come from the state the
        // service reports after this mode change.
        AppDataStore.publicStore().putString("serviceMode", "proxy")
        Harness.until { root.connectionState == ServiceState.Idle }
    }

    @Test
    fun adsLoadAndReloadAndBillingDrivesBannersAdsAndTheDrawer() {
        // A pending week purchase at launch leaves the user free: the wait banner shows, the ads
        // user property is true, the drawer header shows the premium title and a banner ad is
        // loaded.
        val root = Harness.main { BillingClient.purchases += Purchase("vpn_week", "pending", Purchase.PurchaseState.PENDING, false) }
        val analytics = FirebaseAnalytics.getInstance().userProperties
        Harness.until { Harness.texts(root.window.decorView).contains(root.getString(R.string.order_status_wait_title)) }
        assertEquals("true", analytics[EncodedStrings.USER_PROPERTY_ADS])
        assertTrue(root.viewModel.shouldShowAds())
        val header = root.binding.navigationView.getHeaderView(0)
        assertTrue(header.findViewById<View>(R.id.premiumTitle).visibility == View.VISIBLE)
        assertEquals(RootActivity.AD_STATE_LOADED, root.bannerAdState)
        assertEquals(1, root.binding.adContainer.childCount)

        val logs = Harness.logs()
        // onAdsInitialized must load the banner and both interstitials, each of which writes its
        // own log line.
        root.viewModel.onAdsInitialized()
        Harness.until { logs.containsAll(listOf(EncodedStrings.LOG_BANNER_LOADED, EncodedStrings.LOG_FIRST_INTERSTITIAL_LOADED, EncodedStrings.LOG_SECOND_INTERSTITIAL_LOADED)) }

        // Replacing the store's list with a purchased entry and handling it turns premium on,
        // which shows the confirmed banner, sets the ads property to false, hides the premium
        // title and the get premium button, and removes the banner.
        BillingClient.purchases.clear()
        BillingClient.purchases += Purchase("vpn_week", "paid", Purchase.PurchaseState.PURCHASED, false)
        root.viewModel.settings.handlePurchase(BillingClient.purchases[0])
        Harness.until { Harness.texts(root.window.decorView).contains(root.getString(R.string.order_status_confirmed_title)) }
        assertEquals("false", analytics[EncodedStrings.USER_PROPERTY_ADS])
        assertFalse(root.viewModel.shouldShowAds())
        assertEquals(View.GONE, header.findViewById<View>(R.id.premiumTitle).visibility)
        assertEquals(0, root.binding.adContainer.childCount)
        assertTrue((Harness.screen(root) as MainFragment).getBinding().mainGetPremium.visibility == View.GONE)
    }

    @Test
    fun aFreeUserGetsTheBannerWhenBillingAnswersAfterTheLoader() {
        // Billing setup first answers disconnected, so no banner is shown; once setup answers OK,
        // the disconnect callback leads to ads being shown and one banner.
        val root = Harness.main { BillingClient.setupResponse = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED }
        assertEquals(0, root.binding.adContainer.childCount)
        BillingClient.setupResponse = BillingClient.BillingResponseCode.OK
        root.viewModel.settings.onBillingServiceDisconnected()
        Harness.until { root.viewModel.shouldShowAds() }
        assertEquals(1, root.binding.adContainer.childCount)
    }

    @Test
    fun theMainScreenAsksForARatingOnceTheAppIsOldAndUsedEnough() {
        val root = Harness.main {
            // A first launch three days ago and four recorded launches are enough for the rating
            // dialog to be showing right after launch.
            StartupHelper.prefs(Harness.app).edit().putLong("first_launch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
                .putInt("launches", 4).apply()
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The neutral button records 5 in later_launches.
        dialog.getButton(FrameworkDialog.BUTTON_NEUTRAL).performClick()
        Harness.step()
        assertEquals(5, StartupHelper.prefs(root).getInt("later_launches", 0))
        // Another RateDialog with the same interval and launch count shows nothing new, since the
        // latest dialog is still the first one.
        RateDialog(root).setRemindInterval(3).setRemindLaunchTimes(5).build().show()
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
