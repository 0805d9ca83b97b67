package com.github.shadowsocks.work

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import java.net.HttpURLConnection
import java.net.URL
import unnamed.AppColors
import unnamed.AppIcons
import unnamed.AppDataStore as AppSettings
import unnamed.AppContainer as Core
import unnamed.Utils

class UpdateCheck(context: Context, workerParams: WorkerParameters) :
        CoroutineWorker(context, workerParams) {
    /**
     * Fetches update.json and posts a notification only when the published version is higher than
     * 410. Any exception, whether from the network, parsing or a document that is not an object,
     * goes to the retry rule below.
     */
    override suspend fun doWork(): Result {
        try {
            val connection = URL(System.getProperty("update.check.url", "https://raw.githubusercontent.com/shadowsocksRb/shadowsocksRb-android/master/update.json"))
                    .openConnection() as HttpURLConnection
            val reader = Utils.useConnection(connection) { it.inputStream.bufferedReader(Charsets.UTF_8) }
            // A document that is not a JSON object fails asJsonObject and takes the same retry
            // path as a network error.
            val data = JsonParser.parseReader(JsonReader(reader))
            val json = data.asJsonObject
            // The comparison is strict, so an equal version posts nothing and the run still ends
            // at the final return.
            if (json.get("version").asInt > 410) {
                // Because the id is fixed at 62, a later update notice replaces the earlier one
                // instead of stacking.
                ContextCompat.getSystemService(Core.instance.app(), NotificationManager::class.java)!!
                        .notify(62, NotificationCompat.Builder(Core.instance.app(), "update").setColor(ContextCompat.getColor(Core.instance.app(), AppColors.notification))
                                .setContentIntent(PendingIntent.getActivity(Core.instance.app(), 0,
                                        Intent(Intent.ACTION_VIEW).setData(Uri.parse(json.get("uri").asString)),
                                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
                                .setVisibility(if (AppSettings.instance.isPublicNotification()) 1 else 0)
                                .setSmallIcon(AppIcons.notification)
                                .setCategory("status")
                                .setContentTitle(json.get("title").asString)
                                .setContentText(json.get("text").asString)
                                .setAutoCancel(true)
                                .build())
            }
        } catch (e: Exception) {
            Utils.logException(e)
            // Give up after more than five attempts, otherwise retry later
            if (runAttemptCount > 5) return Result.failure()
            return Result.retry()
        }
        return Result.success()
    }

    companion object
}
