package com.github.shadowsocks.work

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import java.net.HttpURLConnection
import java.net.URL
import unnamed.AppColors
import unnamed.AppIcons
import unnamed.AppSettings
import unnamed.Core
import unnamed.Utils
import unnamed.j61
import unnamed.jy
import unnamed.l51
import unnamed.qt2
import unnamed.st2
import unnamed.uo
import unnamed.xs1

class UpdateCheck(context: Context, workerParams: WorkerParameters) :
        CoroutineWorker(context, workerParams) {
    companion object

    /**
     * Fetches update.json and posts a notification only when the published version is higher than
     * 410. Any exception, whether from the network, parsing or the cast, goes to the retry rule
     * below.
     */
    override suspend fun doWork(): Result {
        try {
            val connection = URL("https://raw.githubusercontent.com/shadowsocksRb/shadowsocksRb-android/master/update.json")
                    .openConnection() as HttpURLConnection
            val reader = Utils.useConnection(connection) { it.inputStream.bufferedReader(uo.b) }
            // A document that is not the expected object type fails this cast and takes the same
            // retry path as a network error.
            val data = st2.r(qt2.c(j61(reader))) as l51
            val json = data.j()
            // The comparison is strict, so an equal version posts nothing and the run still ends
            // at the final return.
            if (json.s("version").g() > 410) {
                // Because the id is fixed at 62, a later update notice replaces the earlier one
                // instead of stacking.
                jy.g(Core.instance.app(), NotificationManager::class.java)
                        .notify(62, xs1.e(Core.instance.app(), "update").k(jy.c(Core.instance.app(), AppColors.notification))
                                .l(PendingIntent.getActivity(Core.instance.app(), 0,
                                        Intent(Intent.ACTION_VIEW).setData(Uri.parse(json.s("uri").l())),
                                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
                                .F(if (AppSettings.instance.isPublicNotification()) 1 else 0)
                                .z(AppIcons.notification)
                                .i("status")
                                .n(json.s("title").l())
                                .m(json.s("text").l())
                                .h(true)
                                .d())
            }
        } catch (e: Exception) {
            Utils.logException(e)
            // Give up after more than five attempts, otherwise retry later
            if (runAttemptCount > 5) return Result.a()
            return Result.d()
        }
        return Result.e()
    }
}
