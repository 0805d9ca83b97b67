/*
 * Tests two notification paths: pushes handed to NotificationFirebaseMessagingService, and the
 * UpdateCheck worker that fetches a JSON file over HTTP. push turns key/value pairs into extras on
 * a FirebaseMessagingService.ACTION intent and feeds it to the service's onStartCommand. tapIntent
 * reads back the PendingIntent of the notification posted under tag "tag_notification", id 1. The
 * update tests start a local HttpServer and point the check at it through the update.check.url
 * property, which is set before the worker runs.
 */
package com.ralbedex.vpn.hotspot.unlimited

import android.app.NotificationManager
import android.content.Intent
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.github.shadowsocks.work.UpdateCheck
import com.google.firebase.messaging.FirebaseMessagingService
import com.ralbedex.vpn.hotspot.unlimited.notifications.NotificationFirebaseMessagingService
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppContainer
import unnamed.EncodedStrings
import unnamed.EntryComponent

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Looked up on each use, from the app that Harness provides.
     */
    private val manager get() = Harness.app.getSystemService(NotificationManager::class.java)

    private fun push(vararg extras: Pair<String, Any>) {
        val intent = Intent(FirebaseMessagingService.ACTION)
        // Only LongArray, Int and String values are handled; any other type fails the String cast.
        extras.forEach { (key, value) -> if (value is LongArray) intent.putExtra(key, value) else if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String) }
        Robolectric.setupService(NotificationFirebaseMessagingService::class.java).onStartCommand(intent, 0, 1)
    }

    /**
     * Every push here posts under the same tag and id, so this reads the latest one.
     */
    private fun tapIntent() = shadowOf(shadowOf(manager).getNotification("tag_notification", 1).contentIntent).savedIntent

    @Test
    fun aPushPostsOnItsChannelAndItsTapFollowsTheType() {
        // A for_app_sub_discount type must open PremiumActivity with with_discount set to true.
        push("gcm.notification.title" to "Sale", "gcm.notification.body" to "Half price", EncodedStrings.typeKey to "for_app_sub_discount")
        val posted = shadowOf(manager).getNotification("tag_notification", 1)
        assertEquals("Hofy_Default_Notification_channel", posted.channelId)
        assertTrue(manager.getNotificationChannel("Hofy_Default_Notification_channel") != null)
        assertEquals("Sale", shadowOf(posted).contentTitle)
        assertEquals(PremiumActivity::class.java.name, tapIntent().component!!.className)
        assertTrue(tapIntent().getBooleanExtra("with_discount", false))

        // An ad_for_another_app push opens its link; the vibration timings and priority extras
        // still let it post.
        push("gcm.notification.title" to "App", "gcm.notification.body" to "Try it", EncodedStrings.typeKey to "ad_for_another_app",
            EncodedStrings.linkKey to "https://example.org/other", "gcm.notification.vibrate_timings" to longArrayOf(1, 2, 3), "gcm.notification.priority" to 2)
        assertEquals("https://example.org/other", tapIntent().dataString)

        // With no type, the tap falls back to RootActivity.
        push("gcm.notification.title" to "Hello", "gcm.notification.body" to "News")
        assertEquals(RootActivity::class.java.name, tapIntent().component!!.className)
        // Cancelling first means the count below sees only what the bodiless push posts, which
        // must be nothing.
        manager.cancelAll()
        push("gcm.notification.title" to "No body")
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun theEnqueuedUpdateCheckPostsANewerVersionOnly() {
        // The handler captures this var, so changing it later changes the server's answer without
        // a restart.
        var version = 411
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/update.json") { exchange ->
                val body = """{"version":$version,"uri":"https://example.org/app.apk","title":"Update","text":"Version $version"}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("update.check.url", "http://127.0.0.1:${server.address.port}/update.json")
        // SynchronousExecutor runs enqueued work inline, and this setup has to come before
        // AppContainer.start enqueues anything.
        WorkManagerTestInitHelper.initializeTestWorkManager(Harness.app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        AppContainer.start(Harness.app, EntryComponent::class)
        // single() fails unless start enqueued exactly one unique work named UpdateCheck.
        val work = WorkManager.getInstance(Harness.app).getWorkInfosForUniqueWork("UpdateCheck").get().single()
        val driver = WorkManagerTestInitHelper.getTestDriver(Harness.app)!!
        // The test driver must mark both the constraints and the period delay as met before this
        // periodic work runs.
        driver.setAllConstraintsMet(work.id)
        driver.setPeriodDelayMet(work.id)
        // 62 is the id the update notification is posted under.
        Harness.until { shadowOf(manager).getNotification(62) != null }
        val posted = shadowOf(manager).getNotification(62)
        assertEquals("update", manager.getNotificationChannel(posted.channelId).id)
        assertEquals("Update", shadowOf(posted).contentTitle)
        assertEquals("Version 411", shadowOf(posted).contentText)
        assertEquals("https://example.org/app.apk", shadowOf(posted.contentIntent).savedIntent.dataString)

        manager.cancelAll()
        // 411 was posted and 410 must not be, so the worker treats 411 as newer and 410 as not,
        // yet still reports success.
        version = 410
        assertEquals(ListenableWorker.Result.success(), runBlocking { TestListenableWorkerBuilder<UpdateCheck>(Harness.app).build().doWork() })
        assertNull(shadowOf(manager).getNotification(62))
        server.stop(0)
    }

    @Test
    fun aFailedCheckRetriesUntilMoreThanFiveAttempts() {
        // The server has no context at all, so every request gets a 404.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        System.setProperty("update.check.url", "http://127.0.0.1:${server.address.port}/update.json")
        // setRunAttemptCount sets how many runs the worker believes have already happened.
        fun attempt(count: Int) = runBlocking { TestListenableWorkerBuilder<UpdateCheck>(Harness.app).setRunAttemptCount(count).build().doWork() }
        assertEquals(ListenableWorker.Result.retry(), attempt(0))
        assertEquals(ListenableWorker.Result.retry(), attempt(5))
        // Counts 0 and 5 still retry while 6 fails, which puts the cut between five and six.
        assertEquals(ListenableWorker.Result.failure(), attempt(6))
        server.stop(0)
    }
}
