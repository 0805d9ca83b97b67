package unnamed

import android.net.ConnectivityManager
import com.github.shadowsocks.database.Profile
import com.ralbedex.vpn.hotspot.unlimited.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VpnCoreTest {
    @Test
    fun aStartedProfileConnectsAndAStopStopsOverTheBinder() {
        Harness.backend()
        val activity = Harness.launch().get()
        val states = mutableListOf<ServiceState>()
        var connectedState: Int? = null
        val connection = VpnServiceConnection(true)
        connection.connect(activity, object : VpnServiceConnection.Callback {
            override fun stateChanged(state: ServiceState, profileName: String?, msg: String?) {
                states += state
            }

            override fun trafficUpdated(profileId: Long, stats: TrafficData) {}
            override fun trafficPersisted(profileId: Long) {}
            override fun onServiceConnected(service: ServiceBinder) {
                connectedState = service.state
            }

            override fun onServiceDisconnected() {}
            override fun onBinderDied() {}
        })
        Harness.until { connectedState != null }
        // The binder's state is an Int, so it is compared with the ordinal of ServiceState.Idle.
        assertEquals(ServiceState.Idle.ordinal, connectedState)

        AppContainer.startService(Profile().apply { host = "127.0.0.1"; remotePort = 8388 })
        Harness.until { states.size == 2 }
        assertEquals(listOf(ServiceState.Connecting, ServiceState.Connected), states)
        AppContainer.stopService()
        Harness.until { states.size == 4 }
        assertEquals(listOf(ServiceState.Stopping, ServiceState.Stopped), states.drop(2))
        connection.disconnect(activity)
    }

    @Test
    fun aServiceModeChangeReachesTheListenerAndTheMonitorFollowsConnectivity() {
        Harness.backend()
        val activity = Harness.launch().get()
        val keys = mutableListOf<String?>()
        val listener = object : DataStoreChangeListener {
            override fun onDataStoreChanged(store: PreferenceStore, key: String?) {
                keys += key
            }
        }
        AppDataStore.publicStore().registerChangeListener(listener)
        AppDataStore.publicStore().putString("serviceMode", "proxy")
        assertEquals(listOf<String?>("serviceMode"), keys)
        assertEquals("proxy", AppDataStore.serviceMode())

        val monitor = activity.connectionMonitor
        assertEquals(true, monitor.isConnected().value)
        assertNull(monitor.lastError())
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork!!
        shadowOf(manager).setActiveNetworkInfo(null)
        // The loss is delivered by calling onLost on every callback registered with the shadowed
        // manager, after it stops reporting an active network.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        assertEquals(false, monitor.isConnected().value)
        assertEquals("no network", Extensions.errorMessage(monitor.lastError()))
    }
}
