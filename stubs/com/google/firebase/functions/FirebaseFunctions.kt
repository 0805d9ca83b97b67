// Stand-in for Cloud Functions: a callable answers with the text of the backend's
// functions/<name>.json.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.firebase.Backend

class FirebaseFunctions(val region: String) {
    fun getHttpsCallable(name: String) = HttpsCallableReference(name)
}

class HttpsCallableReference(val name: String) {
    fun call(): Task<HttpsCallableResult> = Backend.task { HttpsCallableResult(Backend.read("functions/$name.json").trim()) }
}

class HttpsCallableResult(val data: Any?)
