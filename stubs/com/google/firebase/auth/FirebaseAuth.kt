// Stand-in for Firebase Auth: anonymous sign-in succeeds at once.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseUser(val uid: String)

class AuthResult(val user: FirebaseUser)

class FirebaseAuth {
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Each call signs in a new random user; Firebase instead returns an anonymous user who is
     * already signed in.
     */
    fun signInAnonymously(): Task<AuthResult> {
        val user = FirebaseUser(UUID.randomUUID().toString())
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseApp.getInstance().component(FirebaseAuth::class.java) { FirebaseAuth() }
    }
}
