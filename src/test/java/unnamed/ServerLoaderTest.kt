/*
 * Runs the server loader against the backend that Harness.backend prepares. A first run must
 * measure and store pings and report success, and a later run by a fresh loader must use the
 * stored pings. Failures must surface as the 2R and 7P error codes, both in the returned resource
 * and in statusResult.
 */
package unnamed

import com.ralbedex.vpn.hotspot.unlimited.Harness
import com.ralbedex.vpn.hotspot.unlimited.models.ServerPing
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerLoaderTest {
    @Test
    fun firstRunMeasuresAndStoresPingsAndALaterRunUsesTheStoredOnes() {
        Harness.backend()
        val loader = Harness.graph.connectionProvider.get()
        val state = (Harness.load(loader) as Resource.Success).data
        assertEquals(listOf("jp-1", "us-1", "de-1", "nl-1"), state.servers.map { it.id })
        assertTrue(state.servers.all { it.ping < 2000 })
        assertEquals("de-1", state.currentServer.serverId)
        assertEquals("1C", (loader.statusResult.value as Resource.Success).data)
        val prefs = Harness.graph.preferencesProvider.get()
        runBlocking {
            assertEquals(state.servers.map { it.address to it.ping }, prefs.getServersPings().first().map { it.address to it.ping })
            assertTrue(prefs.isPingChecked().first() && prefs.isFirstConfigDownloaded().first())
            prefs.setServersPings(listOf(ServerPing("127.0.0.3", 7)))
        }

        val later = (Harness.load(ServerLoader(prefs, Harness.graph.createRemoteConfig())) as Resource.Success).data.servers
        assertEquals(7L, later.first { it.id == "us-1" }.ping)
        assertEquals(Long.MAX_VALUE, later.first { it.id == "de-1" }.ping)
    }

    @Test
    fun aFailedFirstFetchIs2RAndNoAnsweringServerIs7P() {
        Harness.backend(fail = true)
        val loader = Harness.graph.connectionProvider.get()
        assertEquals("2R", (Harness.load(loader) as Resource.Error).error.message)
        assertEquals("2R", (loader.statusResult.value as Resource.Error).error.message)

        Harness.backend(listen = false)
        assertEquals("7P", (Harness.load(loader) as Resource.Error).error.message)
        // When no server answers, the ping-checked flag stays false.
        runBlocking { assertEquals(false, Harness.graph.preferencesProvider.get().isPingChecked().first()) }
    }
}
