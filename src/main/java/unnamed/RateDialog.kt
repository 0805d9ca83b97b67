/*
 * Keeps launch statistics in a private shared-preferences file and uses them to decide whether to
 * ask for a rating. StartupHelper.init must run once per launch to stamp the first launch time and
 * count launches; RateDialog.show compares those counts with the configured thresholds and writes
 * the user's answer to the same file, so later calls either stop or wait.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.ralbedex.vpn.hotspot.unlimited.R
import java.util.concurrent.TimeUnit

/** Counts the app's launches and keeps the first launch's time, for the rate dialog. */
object StartupHelper {
    val instance get() = this

    fun init(activity: Activity) {
        val prefs = prefs(activity)
        prefs.edit()
            .putLong("first_launch", prefs.getLong("first_launch", System.currentTimeMillis()))
            .putInt("launches", prefs.getInt("launches", 0) + 1)
            .apply()
    }

    fun prefs(context: Context) = context.getSharedPreferences("rate", Context.MODE_PRIVATE)
}

/** Asks for a rating once the app is old and used enough; "later" asks again after the remind values. */
class RateDialog(private val activity: Activity) {
    private var installDays = 0
    private var launchTimes = 0
    private var remindInterval = 0
    private var remindLaunchTimes = 0
    private var showLater = false

    fun setInstallDays(days: Int) = apply { installDays = days }

    fun setLaunchTimes(times: Int) = apply { launchTimes = times }

    fun setRemindInterval(days: Int) = apply { remindInterval = days }

    fun setRemindLaunchTimes(times: Int) = apply { remindLaunchTimes = times }

    fun setShowLaterButton(show: Boolean) = apply { showLater = show }

    fun build() = this

    fun show() {
        val prefs = StartupHelper.prefs(activity)
        val launches = prefs.getInt("launches", 0)
        val later = prefs.getLong("later_at", 0L)
        fun days(since: Long) = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - since)
        // Thresholds left unset are 0, so the dialog is due at once. Example: installDays 3 and
        // launchTimes 5 show it after 3 days and 5 launches; after "later", remindInterval 1 and
        // remindLaunchTimes 2 wait one day and two more launches.
        val due = if (later == 0L) {
            days(prefs.getLong("first_launch", System.currentTimeMillis())) >= installDays && launches >= launchTimes
        } else {
            days(later) >= remindInterval && launches - prefs.getInt("later_launches", 0) >= remindLaunchTimes
        }
        // Rate and cancel both set done, which stops every later show.
        if (prefs.getBoolean("done", false) || !due) return
        val dialog = AlertDialog.Builder(activity).setTitle(R.string.rate_app)
            .setPositiveButton(R.string.rate) { _, _ ->
                prefs.edit().putBoolean("done", true).apply()
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            }
            .setNegativeButton(R.string.cancel) { _, _ -> prefs.edit().putBoolean("done", true).apply() }
        if (showLater) {
            dialog.setNeutralButton(R.string.later) { _, _ ->
                prefs.edit().putLong("later_at", System.currentTimeMillis()).putInt("later_launches", launches).apply()
            }
        }
        dialog.show()
    }
}
