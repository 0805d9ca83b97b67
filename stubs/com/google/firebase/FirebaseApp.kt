// Stand-in for Firebase (app registry and its backend): Firebase's servers can't be had here, so
// its services read a folder on this machine, named by the system property firebase.backend.
package com.google.firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.IOException

class FirebaseApp private constructor(val context: Context) {
    private val components = HashMap<Class<*>, Any>()

    /** One instance of each service per app. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> component(type: Class<T>, create: () -> T): T = synchronized(components) {
        components.getOrPut(type, create) as T
    }

    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context) = FirebaseApp(context.applicationContext).also { default = it }

        @JvmStatic
        fun getInstance() = default ?: throw IllegalStateException("FirebaseApp is not initialized")
    }
}

/** The stand-in backend: the files under the folder that firebase.backend names. */
object Backend {
    fun read(path: String): String {
        val dir = System.getProperty("firebase.backend") ?: throw IOException("no backend configured")
        val file = File(dir, path)
        if (!file.isFile) throw IOException("backend has no $path")
        return file.readText()
    }

    fun <T> task(work: () -> T): Task<T> = try {
        Tasks.forResult(work())
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}
