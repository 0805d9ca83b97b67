// Plain stand-in for Firebase Analytics: it keeps the user properties it is given.
package com.google.firebase.analytics

import com.google.firebase.FirebaseApp

class FirebaseAnalytics {
    val userProperties = HashMap<String, String?>()

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseApp.getInstance().component(FirebaseAnalytics::class.java) { FirebaseAnalytics() }
    }
}
