/*
 * Drives one scripted run of the app under Robolectric and prints what it sees instead of
 * asserting. It hands Harness a port, launches RootActivity and waits for the server list to
 * settle, then prints each server or the error. It then dumps and screenshots the loader, accepts
 * the terms and, if the offer screen follows, closes it to reach the main screen. The screen
 * helper finds the current destination, which both the waits and the dumps rely on.
 */
package com.ralbedex.vpn.hotspot.unlimited

import android.view.View
import com.ralbedex.vpn.hotspot.unlimited.ui.loader.LoaderFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.offer.OfferFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.Resource

/** Starts the app: mvn -q test -Dtest=LaunchRun (surefire's default includes leave it out). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchRun {
    @Test
    fun launch() {
        // The port comes from the vpn.servers.port system property, or 18388 when that is unset.
        Harness.serve(System.getProperty("vpn.servers.port", "18388").toInt())
        val activity = Harness.launch().get()
        // The LiveData value stays null until first set, so the wait needs both checks before the
        // outcome can be read.
        Harness.until { activity.viewModel.serversLiveData.value !is Resource.Loading && activity.viewModel.serversLiveData.value != null }
        when (val state = activity.viewModel.serversLiveData.value) {
            is Resource.Success -> state.data.servers.forEach { println("server ${it.id} ${it.name} ${it.address} ping ${it.ping} ms") }
            is Resource.Error -> println("servers failed: ${state.error.message}")
            else -> {}
        }
        show(activity, "loader")
        activity.findViewById<View>(R.id.termsBtnAccept).performClick()
        // Any screen other than the loader ends this wait; which one came is checked below.
        Harness.until { screen(activity) !is LoaderFragment }
        show(activity, "after-accept")
        // When accepting leads straight elsewhere, the offer step is skipped and no "main" dump is
        // printed.
        if (screen(activity) is OfferFragment) {
            activity.findViewById<View>(R.id.ivCloseOffer).performClick()
            Harness.until { screen(activity) is MainFragment }
            show(activity, "main")
        }
    }

    /**
     * The activity's primary navigation fragment is the host, and its child manager's primary
     * fragment is the shown destination; null when either level has none.
     */
    private fun screen(activity: RootActivity) =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun show(activity: RootActivity, name: String) {
        // Lets pending work run first, so the dump and screenshot show the settled screen.
        Harness.step()
        println("=== $name: ${screen(activity)?.javaClass?.simpleName} ===")
        Harness.texts(activity.window.decorView).forEach { println("  $it") }
        println("screenshot: " + Harness.screenshot(activity, name).absolutePath)
    }
}
