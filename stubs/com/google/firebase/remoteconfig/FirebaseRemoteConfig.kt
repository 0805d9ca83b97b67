// Stand-in for Firebase Remote Config: defaults from the app's XML resource, fetched values from
// the stand-in backend's remote_config.json (a flat JSON object of strings).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Backend
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var fetched: Map<String, String>? = null

    /**
     * This stub parses the XML on the calling thread before returning a finished task; Firebase
     * does this work in the background.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = app.context.resources.getXml(resourceId)
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "key" -> key = parser.nextText()
                "value" -> defaults[key!!] = parser.nextText()
            }
        }
        return Tasks.forResult(null)
    }

    /**
     * Every call reads the backend; Firebase serves cached values within its minimum fetch
     * interval.
     */
    fun fetch(): Task<Void?> = Backend.task { doFetch(); null }

    fun activate(): Task<Boolean> = Tasks.forResult(doActivate())

    fun fetchAndActivate(): Task<Boolean> = Backend.task { doFetch(); doActivate() }

    fun getString(key: String) = synchronized(this) { active[key] ?: defaults[key] ?: "" }

    fun getLong(key: String) = getString(key).toLongOrNull() ?: 0L

    private fun doFetch() {
        val values: Map<String, String> = Gson().fromJson(Backend.read("remote_config.json"), object : TypeToken<Map<String, String>>() {}.type)
        synchronized(this) { fetched = values }
    }

    private fun doActivate(): Boolean = synchronized(this) {
        val values = fetched ?: return false
        active.clear()
        active.putAll(values)
        fetched = null
        true
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseApp.getInstance().let { app ->
            app.component(FirebaseRemoteConfig::class.java) { FirebaseRemoteConfig(app) }
        }
    }
}
