/*
 * Wraps SharedPreferences so that string writes reach registered listeners, and exposes the VPN
 * core's settings through a process-wide holder. AppContainer.start sets store. Reading a setting
 * before then throws, because store is lateinit.
 */
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.CopyOnWriteArraySet

interface DataStoreChangeListener {
    fun onDataStoreChanged(store: PreferenceStore, key: String?)
}

/** Settings that tell their registered listeners when a value changes. */
class PreferenceStore(private val prefs: SharedPreferences) {
    /**
     * A copy-on-write set ignores duplicate registrations and lets a listener unregister during
     * its own callback.
     */
    private val listeners = CopyOnWriteArraySet<DataStoreChangeListener>()

    fun getString(key: String, default: String) = prefs.getString(key, default)!!

    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
        // apply updates memory at once, so listeners already read the new value. Only putString
        // notifies listeners.
        listeners.forEach { it.onDataStoreChanged(this, key) }
    }

    fun registerChangeListener(listener: DataStoreChangeListener) = listeners.add(listener)

    fun unregisterChangeListener(listener: DataStoreChangeListener) = listeners.remove(listener)
}

/** The VPN core's settings (also known as AppSettings), made when the core starts. */
object AppDataStore {
    val instance get() = this

    lateinit var store: PreferenceStore

    fun publicStore() = store

    fun serviceMode() = store.getString("serviceMode", "vpn")

    fun isPublicNotification() = store.getBoolean("publicNotification", false)
}
