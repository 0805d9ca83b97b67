// Stand-in for Cloud Firestore: each collection is the backend's firestore/<name>.json, a JSON
// object of documents by id; documents map to classes with Gson.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.Backend
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

enum class Source { DEFAULT, SERVER, CACHE }

class FirebaseFirestore {
    fun collection(path: String) = CollectionReference(path)

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseApp.getInstance().component(FirebaseFirestore::class.java) { FirebaseFirestore() }
    }
}

class CollectionReference(val path: String) {
    fun document(id: String) = DocumentReference(this, id)

    /**
     * The source is ignored here; Firestore answers CACHE from its local cache alone.
     */
    fun get(source: Source): Task<QuerySnapshot> = Backend.task { QuerySnapshot(documents().values) }

    internal fun documents(): Map<String, JsonElement> =
        JsonParser.parseString(Backend.read("firestore/$path.json")).asJsonObject.entrySet().associate { it.key to it.value }
}

class DocumentReference(val parent: CollectionReference, val id: String) {
    fun get(source: Source): Task<DocumentSnapshot> = Backend.task { DocumentSnapshot(parent.documents()[id]) }
}

class DocumentSnapshot(private val data: JsonElement?) {
    /**
     * Gson fills fields directly; Firestore's own mapper uses public fields and setters.
     */
    fun <T> toObject(type: Class<T>): T? = data?.let { Gson().fromJson(it, type) }
}

class QuerySnapshot(private val documents: Collection<JsonElement>) {
    fun <T> toObjects(type: Class<T>): List<T> = documents.map { Gson().fromJson(it, type) }
}
