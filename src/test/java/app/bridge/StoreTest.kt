/*
 * Robolectric tests for DispatchCallback's then, apply and get paths. then maps a successful task
 * result according to target and kind, and rethrows a failed task's exception unchanged; apply
 * decodes one cursor row; get runs one index backfill pass. The backfill tests build in-memory
 * remote, overlay and index caches, spend a document budget, and check how many documents were
 * indexed and where each group's offset moves.
 */
package app.bridge

import android.database.MatrixCursor
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import index.IndexBackfiller
import index.IndexManager
import index.LocalDocumentsView
import index.OverlayCache
import index.RemoteDocumentCache
import model.DocumentKey
import model.IndexOffset
import model.MutableDocument
import model.MutableDocument.Companion.FOUND
import model.MutableDocument.Companion.MISSING
import model.SnapshotVersion
import mutation.Overlay
import mutation.PatchMutation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import proto.ListDocumentsResponse
import query.CoreQuery
import query.TransactionState
import query.ViewSnapshot
import remote.Channel
import remote.Datastore
import tokens.AuthTokenProvider
import tokens.CheckTokenProvider
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private val firestore = FirebaseFirestore()
    private val key = DocumentKey("a/1")

    /**
     * Version and read time both equal time; local is what the cache snapshot test expects to show
     * up as pending writes.
     */
    private fun doc(path: String, time: Long, state: Int = FOUND, local: Boolean = false) =
        MutableDocument(DocumentKey(path), SnapshotVersion(time), state, SnapshotVersion(time), local)

    /**
     * The unchecked cast lets one helper take tasks of any result type.
     */
    private fun then(target: Any, kind: Int, task: Task<*>) = DispatchCallback(target, kind).then(task as Task<Any?>)

    @Test fun coreQueryBecomesQueryRef() {
        val query = CoreQuery()
        val ref = then(firestore, 1, Tasks.forResult(query)) as QueryRef
        assertSame(query, ref.query)
        assertSame(firestore, ref.firestore)
        // A null query result maps to null rather than to a QueryRef.
        assertNull(then(firestore, 1, Tasks.forResult(null)))
    }

    @Test fun viewSnapshotBecomesQuerySnapshot() {
        val query = CoreQuery()
        val snapshot = ViewSnapshot()
        val result = then(QueryRef(query, firestore), 2, Tasks.forResult(snapshot)) as QuerySnapshotResult
        assertSame(query, result.query.query)
        assertSame(snapshot, result.snapshot)
        assertSame(firestore, result.firestore)
    }

    @Test fun listedDocumentsAreDecodedAndUnauthenticatedInvalidatesTokens() {
        val datastore = Datastore(Channel(AuthTokenProvider(), CheckTokenProvider()))
        // The response's read time 5 is given to every decoded document, while each entry's own
        // number, 3 here, becomes its version.
        val response = ListDocumentsResponse(5, listOf("a/1" to 3L))
        val decoded = (then(datastore, 10, Tasks.forResult(response)) as List<*>).single() as MutableDocument
        assertEquals(listOf(key, SnapshotVersion(3), SnapshotVersion(5)), listOf(decoded.key, decoded.version, decoded.readTime))
        val aborted = StatusException("no", StatusCode.ABORTED)
        // Both codes are rethrown as the same object, but only UNAUTHENTICATED sets forceRefresh,
        // on both the auth provider and the app check provider.
        assertSame(aborted, assertThrows(StatusException::class.java) { then(datastore, 10, Tasks.forException<Any>(aborted)) })
        assertFalse(datastore.channel.credentialsProvider.forceRefresh)
        val denied = StatusException("no", StatusCode.UNAUTHENTICATED)
        assertSame(denied, assertThrows(StatusException::class.java) { then(datastore, 10, Tasks.forException<Any>(denied)) })
        assertTrue(datastore.channel.credentialsProvider.forceRefresh && datastore.channel.appCheckProvider.forceRefresh)
    }

    @Test fun transactionRecordsVersionsAndAbortsOnChange() {
        val state = TransactionState()
        val reads = Tasks.forResult(listOf(doc("a/1", 4), doc("a/2", 7, MISSING)))
        // The same task comes back. Versions are recorded per key, and a missing document is
        // recorded as SnapshotVersion.NONE.
        assertSame(reads, then(state, 6, reads))
        assertEquals(mapOf(key to SnapshotVersion(4), DocumentKey("a/2") to SnapshotVersion.NONE), state.readVersions)
        // a/1 was recorded at version 4, so reading it again at 5 fails with ABORTED.
        val changed = assertThrows(StatusException::class.java) { then(state, 6, Tasks.forResult(listOf(doc("a/1", 5)))) }
        assertEquals(StatusCode.ABORTED, changed.code)
    }

    @Test fun cachedDocumentBecomesSnapshotFromCache() {
        val document = doc("a/1", 1, local = true)
        val snapshot = then(DocumentRef(firestore, key), 0, Tasks.forResult(document)) as DocumentSnapshotResult
        assertEquals(listOf(firestore, key, document, true, true),
            listOf(snapshot.firestore, snapshot.key, snapshot.document, snapshot.fromCache, snapshot.hasPendingWrites))
        // A null document still gives a snapshot for the key, without pending writes.
        val empty = then(DocumentRef(firestore, key), 0, Tasks.forResult(null)) as DocumentSnapshotResult
        assertNull(empty.document)
        assertFalse(empty.hasPendingWrites)
    }

    @Test fun lookupGivesFoundOrMissingSnapshotAndRefusesOtherCounts() {
        val reader = DocumentReader(firestore)
        val found = doc("a/1", 1)
        // Exactly one document is expected: a found one is returned as is, and a missing one gives
        // a null document for its key. Two results, or a document built with state 0, raise
        // AssertionError.
        assertSame(found, (then(reader, 3, Tasks.forResult(listOf(found))) as DocumentSnapshotResult).document)
        val missing = then(reader, 3, Tasks.forResult(listOf(doc("a/2", 1, MISSING)))) as DocumentSnapshotResult
        assertEquals(DocumentKey("a/2"), missing.key)
        assertNull(missing.document)
        assertThrows(AssertionError::class.java) { then(reader, 3, Tasks.forResult(listOf(found, found))) }
        assertThrows(AssertionError::class.java) { then(reader, 3, Tasks.forResult(listOf(doc("a/3", 0, 0)))) }
    }

    @Test fun bundleReachesHandlerAndIOExceptionIsRethrown() {
        val bundle = Bundle()
        // The handler's result is returned, and an IOException from the task comes out as the same
        // object, not wrapped.
        assertSame(bundle, then(store.BundleHandler { it }, 5, Tasks.forResult(bundle)))
        val failure = IOException("read")
        assertSame(failure, assertThrows(IOException::class.java) { then(store.BundleHandler { it }, 5, Tasks.forException<Any>(failure)) })
    }

    @Test fun rowsAreDecodedFromEachLayout() {
        val blob = byteArrayOf(9)
        val documentRow = MatrixCursor(arrayOf("blob", "int")).apply { addRow(arrayOf(blob, 4)); moveToFirst() }
        // Document rows carry blob then int, and overlay rows carry int then blob, yet both
        // decoders get the blob first, so the column order read depends on kind.
        assertEquals(listOf(blob, 4), DispatchCallback(core.DocumentDecoder { b, i -> listOf(b, i) }, 8).apply(documentRow))
        val overlayRow = MatrixCursor(arrayOf("int", "blob")).apply { addRow(arrayOf(7, blob)); moveToFirst() }
        assertEquals(listOf(blob, 7), DispatchCallback(store.OverlayDecoder { b, i -> listOf(b, i) }, 9).apply(overlayRow))
    }

    /**
     * Starts after read time 5 with an empty key and a third part of -1, so every document read
     * later lies past it.
     */
    private val start = IndexOffset(SnapshotVersion(5), DocumentKey(""), -1)

    /**
     * Returns how many documents one pass indexed.
     */
    private fun backfill(manager: IndexManager, view: LocalDocumentsView, budget: Int) =
        DispatchCallback(IndexBackfiller({ manager }, { view }, budget), 0).get()

    @Test fun backfillSpendsBudgetAcrossGroups() {
        val manager = IndexManager()
        val remote = RemoteDocumentCache()
        for ((group, count) in listOf("a" to 30, "b" to 20)) {
            manager.offsets[group] = start
            for (n in 1..count) remote.documents[DocumentKey("$group/$n")] = doc("$group/$n", 10L + n)
        }
        // Group a holds 30 documents read at 11 to 40, and b holds 20 read at 11 to 30. A budget
        // of 50 covers both, and a's offset moves to its last document, a/30 at 40.
        assertEquals(50, backfill(manager, LocalDocumentsView(remote, OverlayCache()), 50))
        assertEquals(IndexOffset(SnapshotVersion(40), DocumentKey("a/30"), -1), manager.offsets["a"])
        assertEquals(50, manager.indexed.size)
    }

    @Test fun backfillAddsOverlayKeysWithRemainingBudgetOnce() {
        val manager = IndexManager().apply { offsets["a"] = start }
        val remote = RemoteDocumentCache()
        for (path in listOf("a/1", "a/2")) remote.documents[DocumentKey(path)] = doc(path, 6)
        remote.documents[DocumentKey("a/patched")] = doc("a/patched", 1)
        val overlays = OverlayCache()
        overlays.overlays[DocumentKey("a/patched")] = Overlay(7, PatchMutation(DocumentKey("a/patched"), null, null))
        overlays.overlays[DocumentKey("a/set")] = Overlay(8, sa.h_2(DocumentKey("a/set"), null, null))
        overlays.overlays[DocumentKey("a/late")] = Overlay(9, sa.h_2(DocumentKey("a/late"), null, null))
        val view = LocalDocumentsView(remote, overlays)
        // Budget 4: a/1 and a/2, read at 6 after the start of 5, take two. Overlays in batch order
        // take the rest, a/patched at 7 and a/set at 8, so a/late at 9 waits.
        assertEquals(4, backfill(manager, view, 4))
        val indexed = manager.indexed.associate { it.key.path to (it as MutableDocument).isFoundDocument() }
        // a/patched has a remote document and a/set has none, and only the first is expected to be
        // found.
        assertEquals(mapOf("a/1" to true, "a/2" to true, "a/patched" to true, "a/set" to false), indexed)
        // The offset keeps the last remote document's read time and key, plus the largest overlay
        // batch used, 8.
        assertEquals(IndexOffset(SnapshotVersion(6), DocumentKey("a/2"), 8), manager.offsets["a"])
        // Only the newer overlay is left; the group comes round again and the pass stops.
        assertEquals(1, backfill(manager, view, 10))
        // A manager with no group offsets has nothing to backfill.
        assertEquals(0, backfill(IndexManager(), view, 10))
    }
}
