/*
 * Value holders that bridge code passes back: store error types, bundle-load progress records, set
 * options, and wrappers that pair a query, view snapshot, document or key with its
 * FirebaseFirestore instance. LoadBundleTask only records what callers give it: progress is
 * appended in call order, and the last completion or failure is kept.
 */
package app.bridge

import com.google.firebase.firestore.FirebaseFirestore
import model.Document
import model.DocumentKey
import query.CoreQuery
import query.ViewSnapshot

/** Store error codes. */
enum class ErrorCode { INVALID_ARGUMENT }

/** Store error: message, code and cause. */
class StoreException(message: String, val code: ErrorCode, cause: Throwable?) : Exception(message, cause)

/** Bundle load progress; state 2 is running, 3 done. */
data class LoadBundleProgress(
    val documentsLoaded: Int,
    val totalDocuments: Int,
    val bytesLoaded: Long,
    val totalBytes: Long,
    val exception: Exception?,
    val state: Int,
)

/** Bundle load task: keeps each progress report, the final report or the failure. */
class LoadBundleTask {
    /**
     * Never cleared, so each updateProgress call adds one entry after the earlier ones.
     */
    val progress = ArrayList<LoadBundleProgress>()
    /**
     * result stays null until complete is called and error until fail is called; a second call of
     * either replaces the earlier value.
     */
    var result: LoadBundleProgress? = null
    var error: StoreException? = null

    fun updateProgress(update: LoadBundleProgress) {
        progress += update
    }

    fun complete(last: LoadBundleProgress) {
        result = last
    }

    fun fail(failure: StoreException) {
        error = failure
    }
}

/** Set options: overwrite, merge all fields, or merge the fields given. */
class SetOptions(val merge: Boolean, val fields: List<*>?) {
    companion object {
        @JvmField val OVERWRITE = SetOptions(false, null)
        @JvmField val MERGE = SetOptions(true, null)

        /**
         * Keeps the given list as passed, with merge true; OVERWRITE and MERGE are shared
         * instances whose fields are null.
         */
        @JvmStatic fun mergeFields(fields: List<*>) = SetOptions(true, fields)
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

/**
 * StoreTest expects UNAUTHENTICATED to force a token refresh before the exception is rethrown, and
 * ABORTED not to.
 */
class StatusException(message: String, val code: StatusCode) : Exception(message)

enum class StatusCode { ABORTED, UNAUTHENTICATED }
