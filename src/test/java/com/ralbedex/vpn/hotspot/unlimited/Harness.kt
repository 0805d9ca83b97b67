package com.ralbedex.vpn.hotspot.unlimited

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.github.shadowsocks.bg.TunnelService
import com.google.android.gms.ads.MobileAds
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ralbedex.vpn.hotspot.unlimited.ui.main.MainFragment
import unnamed.Logs
import unnamed.ComponentFactory
import unnamed.Resource
import unnamed.ServerLoader
import unnamed.ServersState

/** Starts the app as the host would, and drives Robolectric's main looper alongside the app's threads. */
object Harness {
    val app: Application get() = RuntimeEnvironment.getApplication()
    lateinit var tunnel: TunnelService
    lateinit var controller: ActivityController<RootActivity>
    private val shipped = System.getProperty("firebase.backend")

    /** A copy of the stand-in backend whose servers listen on a free port; fail: no remote config yet. */
    fun backend(listen: Boolean = true, fail: Boolean = false): File {
        BillingClient.purchases.clear()
        BillingClient.setupResponse = BillingClient.BillingResponseCode.OK
        BillingClient.queryResponse = BillingClient.BillingResponseCode.OK
        BillingClient.flows.clear()
        MobileAds.failLoads = false
        val dir = File(System.getProperty("java.io.tmpdir"), "backend-" + System.nanoTime())
        File(shipped).copyRecursively(dir)
        val port = if (listen) serve() else ServerSocket(0).use { it.localPort }
        File(dir, "firestore/config.json").writeText("""{"main":{"pt":"$port","pw":"secret","m":"aes-256-gcm"}}""")
        if (fail) File(dir, "remote_config.json").delete()
        System.setProperty("firebase.backend", dir.path)
        return dir
    }

    /** A TCP listener standing for the VPN servers (every 127.x address reaches it). */
    fun serve(port: Int = 0): Int {
        val socket = ServerSocket(port)
        Thread { while (true) runCatching { socket.accept().close() } }.apply { isDaemon = true }.start()
        return socket.localPort
    }

    val graph get() = (app as App).component as ComponentFactory.SingletonComponent

    /** Runs a load on a background thread until the loader publishes a new settled result. */
    fun load(loader: ServerLoader): Resource<ServersState> {
        val before = loader.infoResult.value
        val job = CoroutineScope(Dispatchers.IO).launch { loader.loadInfo() }
        until { loader.infoResult.value.let { it != null && it !== before && it !is Resource.Loading } }
        job.cancel()
        return loader.infoResult.value!!
    }

    /** RootActivity started with the real App; the host's part: the tunnel service it binds and starts. */
    fun launch(intent: Intent = Intent(app, RootActivity::class.java)): ActivityController<RootActivity> {
        tunnel = Robolectric.setupService(TunnelService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TunnelService::class.java), tunnel.onBind(null))
        return Robolectric.buildActivity(RootActivity::class.java, intent).setup()
    }

    fun screen(activity: RootActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The app started with the terms accepted, on its main screen. */
    fun main(intent: Intent = Intent(app, RootActivity::class.java), setup: () -> Unit = {}): RootActivity {
        backend()
        setup()
        runBlocking { graph.preferencesProvider.get().setIsTermsAccepted(true) }
        controller = launch(intent)
        val activity = controller.get()
        until { screen(activity) is MainFragment && activity.viewModel.serversLiveData.value is Resource.Success }
        return activity
    }

    /** Everything the app logs, from the moment this is called. */
    fun logs(): List<String> = mutableListOf<String>().also { lines ->
        Logs.install(object : Logs.Tree() {
            override fun log(priority: Int, message: String, error: Throwable?) {
                synchronized(lines) { lines += message }
            }
        })
    }

    /** Runs the main looper (and the tunnel's started intents) until the condition holds. */
    fun until(seconds: Long = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            step()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    fun step() {
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val started = shadowOf(app).nextStartedService ?: break
            // Robolectric lists bound intents here too; the core's start and stop carry a profile or an action.
            val command = started.extras != null || started.action != null
            if (command && started.component?.className == TunnelService::class.java.name) tunnel.onStartCommand(started, 0, 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Advances the main looper's clock; a drawn frame lets view animations settle. */
    fun advance(millis: Long, activity: Activity? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        activity?.window?.decorView?.draw(Canvas())
        step()
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun screenshot(activity: RootActivity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
