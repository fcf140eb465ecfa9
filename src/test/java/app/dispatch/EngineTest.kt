/*
 * Robolectric tests that run MultiTaskRunnable kinds 16 to 20 against engine, sync and store
 * objects set up in place. They cover muted listeners, bundle loading, mutation writes, named
 * query lookup and target ids.
 */
package app.dispatch

import app.bridge.ErrorCode
import app.bridge.LoadBundleProgress
import app.bridge.LoadBundleTask
import app.bridge.StoreException
import com.google.android.gms.tasks.TaskCompletionSource
import model.DocumentKey
import model.SnapshotVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class EngineTest {
    private val store = qa.m_2()
    private val engine = oa.h0_2().apply { a = store; b = oa.k0_2(); B = "user" }
    private val sync = oa.u_2().apply { j = engine; h = store }

    /**
     * close only sets a flag, so tests can see that the source was closed after both successful
     * and failed loads.
     */
    class Source(text: String) : ByteArrayInputStream(text.toByteArray()) {
        var closed = false

        override fun close() { closed = true }
    }

    @Test fun listenerGetsEventsUntilMuted() {
        val got = ArrayList<Any?>()
        val listener = oa.e_2().apply { b = oa.f_2 { result, error -> got.addAll(listOf(result, error)) } }
        val error = StoreException("x", ErrorCode.INVALID_ARGUMENT, null)
        run(listener, "result", error, 16)
        listener.c = true
        // The late event sent after the change above must not reach the handler.
        run(listener, "late", null, 16)
        assertEquals(listOf("result", error), got)
    }

    @Test fun bundleLoadReportsProgressSavesAndSkipsKnownBundle() {
        // Newline-separated JSON: metadata declaring 2 documents and 40 bytes, then two documents.
        val bundle = """{"metadata":{"id":"b","totalDocuments":2,"totalBytes":40}}
            |{"document":"a"}
            |{"document":"bb"}""".trimMargin()
        val source = Source(bundle)
        val task = LoadBundleTask()
        run(sync, na.f_2(source), task, 17)
        // 17 is the byte length of the first document line with its newline, and 35 that of both
        // document lines; the final report, with state 3, takes the declared 40.
        assertEquals(listOf(LoadBundleProgress(0, 2, 0, 40, null, 2), LoadBundleProgress(1, 2, 17, 40, null, 2), LoadBundleProgress(2, 2, 35, 40, null, 2)), task.progress)
        assertEquals(LoadBundleProgress(2, 2, 40, 40, null, 3), task.result)
        assertEquals(2, (engine.C as List<*>).size)
        assertTrue(source.closed)
        val again = LoadBundleTask()
        // Loading the same bundle id again reports no progress and completes with the earlier
        // final report.
        run(sync, na.f_2(Source(bundle)), again, 17)
        assertTrue(again.progress.isEmpty())
        assertEquals(task.result, again.result)
    }

    @Test fun bundleWithoutMetadataFailsAndCloses() {
        val source = Source("""{"document":"a"}""")
        val task = LoadBundleTask()
        // A bundle that does not open with metadata fails with INVALID_ARGUMENT, sets no result
        // and still closes the source.
        run(sync, na.f_2(source), task, 17)
        assertEquals("Bundle failed to load", task.error!!.message)
        assertEquals(ErrorCode.INVALID_ARGUMENT, task.error!!.code)
        assertNull(task.result)
        assertTrue(source.closed)
    }

    @Test fun mutationsAreWrittenOnceAKeyAndAwaitAcknowledgement() {
        val first = DocumentKey("rooms/a")
        val second = DocumentKey("rooms/b")
        val mutations = listOf(sa.h_2(first, 1, null), sa.h_2(first, 2, null), sa.h_2(second, 3, null))
        val source = TaskCompletionSource<Any?>()
        // Two writes to rooms/a and one to rooms/b: each key is recorded once, the whole list is
        // stored as one entry, and the completion source is kept under the user and id 1.
        run(sync, mutations, source, 18)
        assertEquals(setOf(first, second), engine.C)
        assertEquals(listOf(mutations), store.l)
        assertSame(source, (engine.y["user"] as Map<*, *>)[1])
        assertEquals(1, engine.b.a)
    }

    @Test fun namedQueryResolvesFromTargetOrNull() {
        val target = oa.i0_2().apply { b = "order"; c = "filters"; d = "path"; e = "group"; f = 5L; g = "start"; h = "end" }
        store.o["q"] = na.j_2().apply { b = na.i_2().apply { a = target; b = "last" } }
        val found = TaskCompletionSource<Any?>()
        run(sync, "q", found, 19)
        // The query parts come out in a different order from the target fields: path, group,
        // filters, order, 5, the saved value, then start and end.
        assertEquals(listOf("path", "group", "filters", "order", 5L, "last", "start", "end"), (found.task.result as oa.c0_2).a.toList())
        val missing = TaskCompletionSource<Any?>()
        // An unknown name completes successfully with null, not with an error.
        run(sync, "other", missing, 19)
        assertTrue(missing.task.isSuccessful)
        assertNull(missing.task.result)
    }

    @Test fun targetsGetIdsStepTwoAndListenData() {
        // The counter starts at 2 and steps by two per target, so two runs give ids 2 and 4 and
        // leave it at 6. The first target's data holds the target, id 2, version 9 and LISTEN.
        store.m.b = 2
        store.i.a = SnapshotVersion(9)
        val holder = i.p_2()
        val target = oa.i0_2()
        run(store, holder, target, 20)
        run(store, i.p_2(), oa.i0_2(), 20)
        assertEquals(2, holder.b)
        assertEquals(6, store.m.b)
        val data = holder.c as qa.c1_2
        assertEquals(listOf(target, 2, SnapshotVersion(9), qa.e0_2.LISTEN), listOf(data.a, data.b, data.c, data.d))
        assertSame(data, store.i.b[0])
    }
}
