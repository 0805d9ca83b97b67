// Plain stand-in for Firebase App Check: it keeps the provider factory it is given.
package com.google.firebase.appcheck

import com.google.firebase.FirebaseApp

interface AppCheckProviderFactory

class FirebaseAppCheck {
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseApp.getInstance().component(FirebaseAppCheck::class.java) { FirebaseAppCheck() }
    }
}
