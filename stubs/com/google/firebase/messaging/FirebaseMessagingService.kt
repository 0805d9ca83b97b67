// Stand-in for Firebase Cloud Messaging's service: a message arrives as a MESSAGING_EVENT intent
// whose extras are the data, with the notification fields under gcm.notification.*.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION) onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION = "com.google.firebase.MESSAGING_EVENT"
    }
}

class RemoteMessage(private val extras: Bundle) {
    /**
     * This stub leaves only gcm.notification. keys out of data; Firebase also keeps its other
     * reserved keys, such as from, out of data.
     */
    val data: Map<String, String> =
        extras.keySet().filterNot { it.startsWith(PREFIX) }.associateWith { extras.getString(it).orEmpty() }

    val notification = if (extras.keySet().any { it.startsWith(PREFIX) }) Notification(extras) else null

    class Notification(private val extras: Bundle) {
        val title: String? get() = extras.getString(PREFIX + "title")
        val body: String? get() = extras.getString(PREFIX + "body")
        val vibrateTimings: LongArray? get() = extras.getLongArray(PREFIX + "vibrate_timings")
        val notificationPriority: Int? get() = if (extras.containsKey(PREFIX + "priority")) extras.getInt(PREFIX + "priority") else null
    }

    companion object {
        const val PREFIX = "gcm.notification."
    }
}
