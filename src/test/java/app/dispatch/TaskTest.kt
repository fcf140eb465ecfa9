/*
 * Checks, through the dispatcher's run, how kinds 14, 15 and 21 to 24 pass results, failures and
 * events between handler objects and their callbacks. Each test overrides only the hooks it needs
 * and records every callback into calls. Because calls is renewed for each test instance, one
 * ordered assertion checks both what arrived and in what sequence. These kinds finish on the
 * calling thread, so assertions follow run directly without a worker thread.
 */
package app.dispatch

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class TaskTest {
    private val request = x5.r_2()
    private val calls = ArrayList<Any?>()

    @Test fun loginResultCompletesWithBundleOrReadError() {
        val handler = object : x5.b_2() {
            override fun l(values: Bundle, request: x5.r_2) {
                values.getString("error")?.let { throw z4.r_2(it) }
            }

            override fun q(request: x5.r_2, values: Bundle?, error: z4.r_2?) { calls.add(listOf(values, error?.message)) }
        }
        val ok = Bundle()
        // An empty bundle passes l, so q gets the bundle and no error.
        run(handler, request, ok, 14)
        // When l throws, q gets no bundle and only the thrown error's message, here denied.
        run(handler, request, Bundle().apply { putString("error", "denied") }, 14)
        assertEquals(listOf(listOf(ok, null), listOf(null, "denied")), calls)
    }

    @Test fun nativeLoginFinishesOrReportsServiceAndLoginErrors() {
        var failure: RuntimeException? = null
        val handler = object : x5.j0_2() {
            override fun l(extras: Bundle, request: x5.r_2) { failure?.let { throw it } }

            override fun r(extras: Bundle, request: x5.r_2) { calls += "finished" }

            override fun q(request: x5.r_2, error: String?, message: String?, code: String?) { calls.add(listOf(error, message, code)) }
        }
        // Kind 15 calls r when l returns normally; failures thrown by l go to q instead.
        run(handler, request, Bundle(), 15)
        // A service error reaches q split into its d, c and b values, with the numeric b reported
        // as the string 190.
        failure = z4.y_2(z4.v_2().apply { d = "OAuthException"; c = "expired"; b = 190 })
        run(handler, request, Bundle(), 15)
        // A plain error gives only its message, with no type or code.
        failure = z4.r_2("cancelled")
        run(handler, request, Bundle(), 15)
        assertEquals(listOf("finished", listOf("OAuthException", "expired", "190"), listOf(null, "cancelled", null)), calls)
    }

    private fun callTask(callable: Callable<Any?>) =
        TaskCompletionSource<Any?>().also { run(callable, Executor { it.run() }, it, 21) }.task

    @Test fun callTaskPassesResultAndFailures() {
        // A returned task is unwrapped to its result. Exceptions keep their identity whether they
        // are thrown or carried by a failed task. A throwable that is not an Exception, such as
        // Error, is wrapped in IllegalStateException.
        assertEquals(5, callTask { Tasks.forResult(5) }.result)
        val failure = Exception("no")
        assertSame(failure, callTask { Tasks.forException<Any>(failure) }.exception)
        assertSame(failure, callTask { throw failure }.exception)
        val wrapped = callTask { throw Error("fatal") }.exception!!
        assertEquals("Unhandled throwable in callTask.", wrapped.message)
        assertTrue(wrapped is IllegalStateException)
    }

    @Test fun intentWorkResolvesTaskEvenWhenItThrows() {
        val intent = Intent("work")
        val service = object : gb.g_2() {
            override fun b(intent: Intent) {
                calls += intent
                throw IllegalStateException("busy")
            }
        }
        val source = TaskCompletionSource<Any?>()
        // The work's exception escapes run, yet the task was already completed successfully, so
        // anything waiting on it is released even when the work fails.
        assertThrows(IllegalStateException::class.java) { run(service, intent, source, 22) }
        assertEquals(listOf(intent), calls)
        assertTrue(source.task.isSuccessful)
    }

    @Test fun crashIsLoggedThenHandedToPreviousHandler() {
        val crash = RuntimeException("crashed")
        val thread = Thread.currentThread()
        // With no previous handler the crash is only logged and nothing is forwarded.
        run(com.razorpay.l1_2(), crash, thread, 23)
        // With a previous handler set, that handler receives the same thread and throwable, once.
        run(com.razorpay.l1_2().apply { a = Thread.UncaughtExceptionHandler { t, e -> calls.add(listOf(t, e)) } }, crash, thread, 23)
        assertEquals(listOf(listOf(thread, crash)), calls)
        // The analytics stub keeps events in a static list shared by all tests, so only the last
        // entry is read. Its S0 property begins with the exception's text.
        val (event, properties) = com.razorpay.s_2.a.last()
        assertEquals(com.razorpay.b_2.ERROR_LOGGED, event)
        assertTrue((properties as org.json.JSONObject).getString("S0").startsWith("java.lang.RuntimeException: crashed"))
    }

    @Test fun keyUpReachesResponder() {
        // The up action gives down as false. The second KeyData value arrives as physical and the
        // first as logical, and the time is the event time 77, not the down time 0.
        run(nd.v_2 { down, physical, logical, time -> calls.add(listOf(down, physical, logical, time)) }, KeyData(1, 2),
            KeyEvent(0, 77, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0), 24)
        assertEquals(listOf(listOf(false, 2L, 1L, 77L)), calls)
    }
}
