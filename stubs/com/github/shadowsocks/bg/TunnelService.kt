// Plain stand-in for the VPN tunnel service, a device-level host: the native proxy and the tun
// device can't run here. Started with a profile it moves through Connecting to Connected; asked to
// stop it moves through Stopping to Stopped; it reports each state over its binder.
package com.github.shadowsocks.bg

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.database.Profile
import unnamed.AppContainer
import unnamed.ServiceBinder
import unnamed.ServiceState

class TunnelService : Service() {
    private val binder = ServiceBinder()
    private val handler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?) = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == AppContainer.ACTION_STOP) {
            binder.changeState(ServiceState.Stopping)
            handler.post { binder.changeState(ServiceState.Stopped) }
        } else {
            @Suppress("DEPRECATION")
            val profile = intent?.getSerializableExtra(AppContainer.EXTRA_PROFILE) as Profile?
            binder.changeState(ServiceState.Connecting, profile?.host)
            handler.post { binder.changeState(ServiceState.Connected, profile?.host) }
        }
        return START_NOT_STICKY
    }
}
