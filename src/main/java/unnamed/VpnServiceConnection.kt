package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.github.shadowsocks.bg.TunnelService
import java.util.concurrent.CopyOnWriteArrayList

enum class ServiceState {
    Idle, Connecting, Connected, Stopping, Stopped;

    fun canStop() = this == Connecting || this == Connected
}

/** Traffic figures the tunnel reports. */
class TrafficData

/** The tunnel service's binder: its state as a ServiceState ordinal, and the callbacks it reports to. */
class ServiceBinder : Binder() {
    @Volatile
    var state = ServiceState.Idle.ordinal
        private set
    var bandwidthTimeout = 0L
    private val callbacks = CopyOnWriteArrayList<VpnServiceConnection.Callback>()

    fun registerCallback(callback: VpnServiceConnection.Callback) = callbacks.add(callback)

    fun unregisterCallback(callback: VpnServiceConnection.Callback) = callbacks.remove(callback)

    fun changeState(state: ServiceState, profileName: String? = null, msg: String? = null) {
        this.state = state.ordinal
        callbacks.forEach { it.stateChanged(state, profileName, msg) }
    }
}

/** Binds an activity to the tunnel service and passes its reports to the callback. */
class VpnServiceConnection(private val listenForDeath: Boolean) : ServiceConnection, IBinder.DeathRecipient {
    interface Callback {
        fun stateChanged(state: ServiceState, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficData)
        fun trafficPersisted(profileId: Long)
        fun onServiceConnected(service: ServiceBinder)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    private var callback: Callback? = null
    private var binder: ServiceBinder? = null
    private var bound = false
    private var bandwidthTimeout = 0L

    fun connect(context: Context, callback: Callback) {
        if (bound) return
        this.callback = callback
        bound = context.bindService(Intent(context, TunnelService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun disconnect(context: Context) {
        callback?.let { binder?.unregisterCallback(it) }
        if (listenForDeath) binder?.unlinkToDeath(this, 0)
        if (bound) context.unbindService(this)
        bound = false
        binder = null
        callback = null
    }

    fun setBandwidthTimeout(timeout: Long) {
        bandwidthTimeout = timeout
        binder?.bandwidthTimeout = timeout
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        val binder = service as ServiceBinder
        this.binder = binder
        if (listenForDeath) binder.linkToDeath(this, 0)
        binder.bandwidthTimeout = bandwidthTimeout
        callback?.let {
            binder.registerCallback(it)
            it.onServiceConnected(binder)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binder = null
        callback?.onServiceDisconnected()
    }

    override fun binderDied() {
        binder = null
        callback?.onBinderDied()
    }
}
