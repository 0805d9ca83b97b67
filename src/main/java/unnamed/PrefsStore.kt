/*
 * Keeps four boolean flags and a list of server pings in one preferences DataStore file. Each
 * getter returns a Flow that re-emits on every change to the store, mapping a missing flag to
 * false and a missing ping list to an empty list; the setters and clear suspend until the edit is
 * written. The pings are stored as one JSON string under a single key, so each save rewrites the
 * whole list.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.ralbedex.vpn.hotspot.unlimited.models.ServerPing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** The app's stored flags and pings (Jetpack DataStore); the pings are kept as JSON. */
class PrefsStore(context: Context) {
    /**
     * DataStore throws if two active instances use the same file in one process, so only one
     * PrefsStore may be created there.
     */
    private val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("app") }
    private val termsAccepted = booleanPreferencesKey("terms_accepted")
    private val offerShowed = booleanPreferencesKey("offer_showed")
    private val pingChecked = booleanPreferencesKey("ping_checked")
    private val firstConfigDownloaded = booleanPreferencesKey("first_config_downloaded")
    private val pings = stringPreferencesKey("servers_pings")
    private val pingsSerializer = ListSerializer(serializer<ServerPing>())

    fun isTermsAccepted() = flag(termsAccepted)

    fun isOfferShowed() = flag(offerShowed)

    fun isPingChecked() = flag(pingChecked)

    fun isFirstConfigDownloaded() = flag(firstConfigDownloaded)

    suspend fun setIsTermsAccepted(value: Boolean) = set(termsAccepted, value)

    suspend fun setIsOfferShowed(value: Boolean) = set(offerShowed, value)

    suspend fun setIsPingChecked(value: Boolean) = set(pingChecked, value)

    suspend fun setIsFirstConfigDownloaded(value: Boolean) = set(firstConfigDownloaded, value)

    fun getServersPings(): Flow<List<ServerPing>> =
        store.data.map { prefs -> prefs[pings]?.let { Json.decodeFromString(pingsSerializer, it) } ?: emptyList() }

    suspend fun setServersPings(list: List<ServerPing>) {
        store.edit { it[pings] = Json.encodeToString(pingsSerializer, list) }
    }

    suspend fun clear() {
        // Removes every key, so afterwards all flags read false and the pings read as an empty
        // list.
        store.edit { it.clear() }
    }

    private fun flag(key: Preferences.Key<Boolean>) = store.data.map { it[key] ?: false }

    private suspend fun set(key: Preferences.Key<Boolean>, value: Boolean) {
        store.edit { it[key] = value }
    }
}
