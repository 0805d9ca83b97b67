/*
 * Publishes the device's online state as LiveData: register adds a default-network callback and
 * takes a first reading, each network gain or loss re-reads the active network, and unregister
 * removes the callback. Calls must be paired, because the one callback object is reused for every
 * registration.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.IOException

/** Whether Android says the device is online, watched while an activity is started; null until known. */
class NetworkMonitor(private val app: Application) {
    private val connected = MutableLiveData<Boolean>()
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = update()

        override fun onLost(network: Network) = update()
    }

    fun register(activity: Activity) {
        connectivity.registerDefaultNetworkCallback(callback)
        update()
    }

    fun unregister(activity: Activity) {
        connectivity.unregisterNetworkCallback(callback)
    }

    fun isConnected(): LiveData<Boolean> = connected

    /**
     * Gives an IOException only when the last reading was offline; before any reading the value is
     * null, so this returns null.
     */
    fun lastError(): Throwable? = if (connected.value == false) IOException("no network") else null

    @Suppress("DEPRECATION")
    private fun update() {
        val online = connectivity.activeNetworkInfo?.isConnected == true
        // Network callbacks can run off the main thread, where setValue throws, so postValue
        // queues the value for the main thread instead.
        if (Looper.myLooper() == Looper.getMainLooper()) connected.value = online else connected.postValue(online)
    }
}
