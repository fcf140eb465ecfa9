package app.bridge

import com.google.firebase.firestore.FirebaseFirestore
import model.Document
import model.DocumentKey
import query.CoreQuery
import query.ViewSnapshot

/** Store error codes. */
enum class e0_2 { INVALID_ARGUMENT }

/** Store error: message, code and cause. */
class f0_2(message: String, val code: e0_2, cause: Throwable?) : Exception(message, cause)

/** Bundle load progress; state 2 is running, 3 done. */
data class p0_2(
    val documentsLoaded: Int,
    val totalDocuments: Int,
    val bytesLoaded: Long,
    val totalBytes: Long,
    val exception: Exception?,
    val state: Int,
)

/** Bundle load task: c reports progress, b the final report, a the failure. */
class o0_2 {
    val progress = ArrayList<p0_2>()
    var result: p0_2? = null
    var error: f0_2? = null

    fun c(update: p0_2) {
        progress += update
    }

    fun b(last: p0_2) {
        result = last
    }

    fun a(failure: f0_2) {
        error = failure
    }
}

/** Set options: c overwrites, d merges all fields, a(fields) merges the fields given. */
class b1_2(val merge: Boolean, val fields: List<*>?) {
    companion object {
        @JvmField val c = b1_2(false, null)
        @JvmField val d = b1_2(true, null)

        @JvmStatic fun a(fields: List<*>) = b1_2(true, fields)
    }
}

class QueryRef(val query: CoreQuery, val firestore: FirebaseFirestore)

class QuerySnapshotResult(val query: QueryRef, val snapshot: ViewSnapshot?, val firestore: FirebaseFirestore)

open class DocumentRef(val firestore: FirebaseFirestore, val key: DocumentKey)

class DocumentSnapshotResult(
    val firestore: FirebaseFirestore,
    val key: DocumentKey,
    val document: Document?,
    val fromCache: Boolean,
    val hasPendingWrites: Boolean,
)

class DocumentReader(val firestore: FirebaseFirestore)

class StatusException(message: String, val code: StatusCode) : Exception(message)

enum class StatusCode { ABORTED, UNAUTHENTICATED }
