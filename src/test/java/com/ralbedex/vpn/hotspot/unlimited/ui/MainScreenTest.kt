/*
 * Robolectric tests of the main screen, driving RootActivity and its MainFragment through Harness
 * and checking the status text, power icon, pulse animation, progress bar, server picker and
 * best-server choice. Most tests begin with start, which hides ads, lets the VPN permission check
 * pass and records every ServiceState sent to RootActivity.connectionStateListener. The pick
 * helper walks through the server list screen and back. Assertions poll with Harness.until, so
 * asynchronous work has finished before values are read.
 */
package com.ralbedex.vpn.hotspot.unlimited.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbedex.vpn.hotspot.unlimited.Harness
import com.ralbedex.vpn.hotspot.unlimited.R
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import unnamed.ConnectionFragment
import unnamed.Resource
import unnamed.Server
import unnamed.ServerConfig
import unnamed.ServersState
import unnamed.ServiceState
import unnamed.User

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Casts the current screen to MainFragment and throws ClassCastException if another fragment
     * is showing, so callers first wait for the main screen.
     */
    private fun main(root: RootActivity) = Harness.screen(root) as MainFragment

    /**
     * Drawables are compared by constant state, which matches when the view shows an instance
     * loaded from the same resource; the !! throws if the resource cannot be loaded.
     */
    private fun icon(root: RootActivity, view: Int, drawable: Int) =
        root.findViewById<ImageView>(view).drawable.constantState == ContextCompat.getDrawable(root, drawable)!!.constantState

    private fun text(root: RootActivity, view: Int) = root.findViewById<TextView>(view).text.toString()

    /** The main screen without ads, the VPN permission granted, and the servers' states recorded. */
    private fun start(setup: () -> Unit = {}): Pair<RootActivity, MutableList<ServiceState>> {
        val root = Harness.main(setup = setup)
        // Ads are switched off so that ad state plays no part in these tests.
        root.viewModel.adsVisible().value = false
        // A null prepare result makes VpnService.prepare report the permission as already granted,
        // so no permission activity is started.
        ShadowVpnService.setPrepareResult(null)
        val states = mutableListOf<ServiceState>()
        // The listener is a static that is replaced here, so each call to start drops the
        // recording of any earlier activity; the list keeps every state in order, repeats
        // included.
        RootActivity.connectionStateListener = { states += it }
        return root to states
    }

    private fun pick(root: RootActivity, title: String) {
        // The server list is the ConnectionFragment's root view, a RecyclerView whose rows are
        // TextViews.
        root.findViewById<View>(R.id.mainChooseServer).performClick()
        Harness.until { Harness.screen(root) is ConnectionFragment }
        val list = Harness.screen(root)!!.requireView() as RecyclerView
        // Rows bind asynchronously, so this waits until a matching row is laid out before
        // clicking; the first row whose text starts with the title wins, so "Germany" picks the
        // first German row.
        Harness.until { (0 until list.childCount).any { (list.getChildAt(it) as TextView).text.startsWith(title) } }
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.startsWith(title) }.performClick()
        // Picking a row returns to the main screen, and waiting for it lets callers read the main
        // views right away.
        Harness.until { Harness.screen(root) is MainFragment }
    }

    @Test
    fun eachConnectionStateRedrawsTheScreenAndSurvivesARecreatedView() {
        val (first) = start()
        // Puts the first activity into Connecting so that its fragment's pulse animation is
        // running when the view is destroyed.
        first.connectingCallback!!()
        var pulseAfterViewGone = true
        // The flag starts true and is set from the animator when the view is destroyed, so the
        // assertion below fails unless the animator was stopped by then.
        main(first).parentFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                pulseAfterViewGone = (f as MainFragment).pulseAnimator!!.isStarted
            }
        }, false)
        // Recreating destroys the old fragment view; the new MainFragment must come back already
        // pulsing for the state set before recreation.
        val root = Harness.controller.recreate().get()
        Harness.until { Harness.screen(root) is MainFragment }
        assertTrue(!pulseAfterViewGone && main(root).pulsing)
        val progress = root.findViewById<ProgressBar>(R.id.connectProgress)
        // One connecting call followed by two retries must show progress 2, one step per retry.
        root.connectingCallback!!()
        root.retryCallback!!()
        root.retryCallback!!()
        assertEquals(root.getString(R.string.main_connecting), text(root, R.id.statusText))
        assertTrue(icon(root, R.id.powerIcon, R.drawable.ic_round_power_24_un_active) && main(root).pulsing)
        assertEquals(2, progress.progress)
        // Connected shows the filled power icon, stops the pulse and resets the progress to 0.
        root.connectedCallback!!()
        assertEquals(root.getString(R.string.main_connected), text(root, R.id.statusText))
        assertTrue(icon(root, R.id.powerIcon, R.drawable.ic_round_power_24) && !main(root).pulsing)
        assertEquals(0, progress.progress)
        root.stoppingCallback!!()
        assertEquals(root.getString(R.string.main_disconnecting), text(root, R.id.statusText))
        assertTrue(main(root).pulsing)
        // applyScanning swaps the power icon for the search icon and leaves the pulse running.
        main(root).applyScanning()
        assertTrue(icon(root, R.id.powerIcon, R.drawable.ic_round_search_24) && main(root).pulsing)
        root.stoppedCallback!!()
        assertEquals(root.getString(R.string.main_tap_co_connect), text(root, R.id.statusText))
        assertTrue(icon(root, R.id.powerIcon, R.drawable.ic_round_power_24_primary) && !main(root).pulsing)

        // Picking the smart choice while connected must leave the status on connected once the
        // main screen is back.
        root.connectedCallback!!()
        pick(root, root.getString(R.string.smart_choice))
        assertEquals(root.getString(R.string.main_connected), text(root, R.id.statusText))
    }

    @Test
    fun theConnectButtonConnectsDisconnectsOrShowsTheNetworkError() {
        val (root, states) = start()
        val connect = root.findViewById<View>(R.id.mainCrConnect)
        // The first click connects; Idle entries are ignored so that only the path Connecting then
        // Connected is compared.
        connect.performClick()
        Harness.until { root.connectionState == ServiceState.Connected }
        assertEquals(listOf(ServiceState.Connecting, ServiceState.Connected), states.filter { it != ServiceState.Idle })
        connect.performClick()
        Harness.until { root.connectionState == ServiceState.Stopped }
        assertEquals(root.getString(R.string.main_tap_co_connect), text(root, R.id.statusText))

        // Unregistering the monitor leaves only the false value set next to decide connectivity.
        root.connectionMonitor.unregister(root)
        (root.connectionMonitor.isConnected() as androidx.lifecycle.MutableLiveData).value = false
        connect.performClick()
        // With no network the click shows the error toast with the code "no network", and the
        // status stays on tap to connect.
        assertEquals(root.getString(R.string.check_your_internet_connection_and_try_again_later_with_code, "no network"), ShadowToast.getTextOfLatestToast())
        assertEquals(root.getString(R.string.main_tap_co_connect), text(root, R.id.statusText))
    }

    @Test
    fun aPickedServerIsShownWithItsCountryAndFlagAndIsTheOneConnectedOrSwitchedTo() {
        // Before launch, one more server entry is spliced into the backend's servers.json by
        // replacing the final newline and brace with the entry and a closing brace, so the file
        // must end with a newline followed by that brace.
        val (root, states) = start {
            val servers = File(System.getProperty("firebase.backend"), "firestore/servers.json")
            servers.writeText(servers.readText().replace("\n}", ""","zz-0": {"i":"zz-0","ic":"CH","n":"Zurich","v":0,"f":1,"c":"127.0.0.5"}}"""))
        }
        pick(root, "Germany")
        assertEquals("Germany - Frankfurt", text(root, R.id.serverName))
        assertTrue(icon(root, R.id.serverFlag, R.drawable.flag_de))
        Harness.until { root.connectionState == ServiceState.Connected }
        assertEquals("127.0.0.1", root.viewModel.profile!!.host)

        // Picking the same server again and then the Netherlands one must switch servers: the last
        // four recorded states are a full stop followed by a new connect.
        pick(root, "Germany")
        pick(root, "Netherlands")
        Harness.until { root.viewModel.profile!!.host == "127.0.0.2" && root.connectionState == ServiceState.Connected }
        assertEquals(listOf(ServiceState.Stopping, ServiceState.Stopped, ServiceState.Connecting, ServiceState.Connected), states.takeLast(4))
        // Names join country and city, and no name may repeat the country in place of the city.
        val names = (root.viewModel.serverList as Resource.Success<ServersState>).data.servers.map { it.name }
        assertTrue(names.contains("Netherlands - Amsterdam") && names.none { it.startsWith("Netherlands - Netherlands") })
    }

    @Test
    fun smartChoiceShowsTheRocketAndConnectsToTheBestServerEvenAfterAPick() {
        val (root) = start()
        pick(root, "Germany")
        Harness.until { root.connectionState == ServiceState.Connected }
        // Disconnects first so that picking the smart choice starts a fresh connect.
        root.findViewById<View>(R.id.mainCrConnect).performClick()
        Harness.until { root.connectionState == ServiceState.Stopped }
        pick(root, root.getString(R.string.smart_choice))
        assertEquals(root.getString(R.string.smart_choice), text(root, R.id.serverName))
        assertTrue(icon(root, R.id.serverFlag, R.drawable.ic_round_rocket_launch_24))
        Harness.until { root.connectionState == ServiceState.Connected }
        // Either of two hosts is accepted, so the test does not depend on which best server wins.
        assertTrue(root.viewModel.profile!!.host in listOf("127.0.0.3", "127.0.0.4"))
    }

    @Test
    fun theBestProfileIsTheLowestPingOfTheTierSkippingTheCurrentAndDisabledServers() {
        val (root) = start()
        fun server(id: String, premium: Boolean, disabled: Boolean, ping: Long) =
            Server(id, "DE", id, premium, disabled, "10.0.0.$ping").apply { setPingLabel(ping) }
        val config = ServerConfig().apply { pt = "8388"; pw = "pw"; m = "aes" }
        fun best(vararg servers: Server): String? {
            // The list is set directly with User("current"); the server with that id is never the
            // answer below, even though its ping of 1 is the lowest.
            root.viewModel.serverList = Resource.Success(ServersState(servers.toList(), User("current"), config))
            // The sentinel "unset" tells a delivered null apart from no delivery yet, so the null
            // case can be asserted.
            var host: String? = "unset"
            root.viewModel.getBestProfile().observeForever { host = it?.host }
            Harness.until { host != "unset" }
            return host
        }
        // Of a (ping 5), b (3), current (1), disabled d (2) and free e (1), only a and b qualify,
        // and b has the lower ping, giving 10.0.0.3.
        assertEquals("10.0.0.3", best(server("a", true, false, 5), server("b", true, false, 3), server("current", true, false, 1),
            server("d", true, true, 2), server("e", false, false, 1)))
        // With only the current server and a free one, nothing qualifies and the result is null.
        assertNull(best(server("current", true, false, 1), server("f", false, false, 1)))
    }

    @Test
    fun getPremiumAndTheDrawerButtonAndThePremiumState() {
        val (root) = start()
        // Get premium starts PremiumActivity; once premium is set the button is hidden.
        root.findViewById<View>(R.id.mainGetPremium).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)
        root.viewModel.setPremium(true)
        assertEquals(View.GONE, root.findViewById<View>(R.id.mainGetPremium).visibility)
        root.findViewById<View>(R.id.mainIvDrawerMenu).performClick()
        // Advancing the clock lets the drawer animation finish before its state is read.
        Harness.advance(1000, root)
        assertTrue(root.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        root.findViewById<View>(R.id.mainIvDrawerMenu).performClick()
        Harness.advance(1000, root)
        assertFalse(root.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun aServerListFailureShowsTheRetryMessageOnceALoadingWasSeen() {
        // The backend does not listen, so the server list load ends in Resource.Error.
        Harness.backend(listen = false)
        // Terms are accepted beforehand so that the launch lands on the main screen.
        runBlocking { Harness.graph.preferencesProvider.get().setIsTermsAccepted(true) }
        val root = Harness.launch().get()
        Harness.until { Harness.screen(root) is MainFragment && root.viewModel.serversLiveData.value is Resource.Error }
        root.findViewById<View>(R.id.mainCrConnect).performClick()
        // No toast is shown at click time; the error toast appears only later, once loading has
        // been seen as the test name states.
        assertNull(ShadowToast.getTextOfLatestToast())
        Harness.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(root.getString(R.string.check_your_internet_connection_and_try_again_later_with_code, "7P"), ShadowToast.getTextOfLatestToast())
    }
}
