package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.github.shadowsocks.bg.TunnelService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.work.UpdateCheck
import com.ralbedex.vpn.hotspot.unlimited.R
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/** The VPN core, one per process (also known as VpnCore and Core): it starts and stops the tunnel service. */
object AppContainer {
    const val EXTRA_PROFILE = "profile"
    const val ACTION_STOP = "stop"

    val instance get() = this

    private lateinit var app: Application

    /** The class the core was started for (EntryComponent). */
    lateinit var entry: KClass<*>
        private set

    fun start(app: Application, entry: KClass<*>) {
        this.app = app
        this.entry = entry
        AppDataStore.store = PreferenceStore(app.getSharedPreferences("settings", Context.MODE_PRIVATE))
        NotificationManagerCompat.from(app).createNotificationChannel(
            NotificationChannelCompat.Builder("update", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(app.getString(R.string.updates)).build()
        )
        // Nothing else schedules the update check; the core's start is where the app begins its work.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork(
            "UpdateCheck", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<UpdateCheck>(1, TimeUnit.DAYS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
        )
    }

    fun app(): Context = app

    fun startService(profile: Profile) {
        ContextCompat.startForegroundService(app, Intent(app, TunnelService::class.java).putExtra(EXTRA_PROFILE, profile))
    }

    fun stopService() {
        app.startService(Intent(app, TunnelService::class.java).setAction(ACTION_STOP))
    }

    /** Nothing the core holds depends on the configuration. */
    fun onConfigurationChanged() {}

    fun getWorkConfiguration() = Configuration.Builder().build()
}

/** The class App starts the core for. */
class EntryComponent
