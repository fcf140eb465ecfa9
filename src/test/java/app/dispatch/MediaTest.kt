/*
 * Robolectric tests for MultiTaskRunnable kinds 1 to 13 outside the store ones. Each builds small
 * receiver, value and extra objects and checks that the call reaches the expected view, field,
 * listener or stream. Several also check which argument is null-checked, through the parameter
 * name in the NullPointerException message.
 */
package app.dispatch

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.a0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.f_2
import androidx.fragment.app.n_2
import androidx.fragment.app.q1_2
import com.google.common.collect.ImmutableList
import g2.d0_2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Builds and runs a MultiTaskRunnable on the calling thread; the other dispatch tests in this
 * package use it too.
 */
fun run(receiver: Any?, value: Any?, extra: Any?, kind: Int) = MultiTaskRunnable(receiver, value, extra, kind).run()

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private val app = RuntimeEnvironment.getApplication()
    private val period = d0_2()
    private val error = Exception("boom")
    private var got: List<Any?>? = null

    @Test fun animationEndEndsTransitionThenCompletesEffect() {
        var ended: View? = null
        val container = object : FrameLayout(app) {
            // Overridden to capture the view instead of ending a real transition.
            override fun endViewTransition(view: View) { ended = view }
        }
        val view = View(app)
        val operation = q1_2()
        val effect = f_2().apply { c = e_2().apply { a = operation } }
        run(container, view, effect, 1)
        assertSame(view, ended)
        // Once the transition has ended, the effect is expected in the operation's list.
        assertEquals(listOf(effect), operation.d)
        assertTrue(assertThrows(NullPointerException::class.java) { run(null, view, effect, 1) }.message!!.endsWith("parameter \$container"))
        assertTrue(assertThrows(NullPointerException::class.java) { run(container, view, null, 1) }.message!!.endsWith("parameter this\$0"))
    }

    @Test fun sharedElementCheckRefusesMissingMap() {
        val first = q1_2().apply { c = a0_2() }
        val info = n_2().apply { n = androidx.collection.ArrayMap() }
        // An empty map passes, while a null one throws, naming sharedElements.
        run(first, first, info, 2)
        info.n = null
        assertTrue(assertThrows(NullPointerException::class.java) { run(first, first, info, 2) }.message!!.endsWith("parameter sharedElements"))
    }

    @Test fun epicenterGetsViewBounds() {
        // A view in no window is placed at 0, 0 on screen.
        val view = View(app).apply { layout(10, 20, 40, 60) }
        val rect = Rect()
        run(androidx.fragment.app.k1_2(), view, rect, 3)
        // The rect is 30 wide and 40 tall, from the layout 10, 20 to 40, 60.
        assertEquals(Rect(0, 0, 30, 40), rect)
    }

    @Test fun queueUpdateKeepsPeriodsAndFindsCurrentOnce() {
        val first = d0_2()
        val queue = r1.y_2()
        val player = q1.j0_2().apply { a = "timeline" }
        val owner = q1.x0_2().apply { c = r1.z_2().apply { v = player; d = queue } }
        val periods = listOf(first, d0_2())
        val builder = ImmutableList.builder<Any>().addAll(periods)
        // The builder's periods replace the queue's list. The first period is taken for two of the
        // queue's slots and the extra period for a third, and the player's timeline is copied in.
        run(owner, builder, period, 4)
        assertEquals(periods, queue.b)
        assertSame(first, queue.e)
        assertSame(period, queue.f)
        assertSame(first, queue.d)
        assertEquals("timeline", queue.c)
        // An empty update clears the list but keeps the earlier choices, so those are made only
        // once.
        run(owner, ImmutableList.builder<Any>(), d0_2(), 4)
        assertTrue(queue.b.isEmpty())
        assertSame(first, queue.e)
        assertSame(period, queue.f)
        assertSame(first, queue.d)
        // A null extra period throws.
        assertThrows(NullPointerException::class.java) { run(owner, builder, null, 4) }
    }

    @Test fun periodErrorReachesCollector() {
        val collector = r1.z_2()
        // The pair's index and period, then the error, reach the collector in that order.
        run(o.a0_2().apply { c = q1.h1_2().apply { h = collector } }, android.util.Pair(3, period), error, 5)
        assertEquals(listOf(3, period, error), collector.a.toList())
    }

    @Test fun inputFormatReachesHandlerForBothKinds() {
        // Kinds 6 and 13 hand the format and the evaluation to the handler the same way.
        for (kind in intArrayOf(6, 13)) {
            val handler = o.a0_2()
            val format = j1.t_2()
            val evaluation = q1.g_2()
            run(handler, format, evaluation, kind)
            assertSame(format, handler.a)
            assertSame(evaluation, handler.b)
        }
    }

    @Test fun drmErrorReachesListener() {
        // The index and period come from the receiver and the error from extra, all passed to the
        // listener in that order.
        run(v1.n_2().apply { a = 2; b = period }, v1.o_2 { i, p, e -> got = listOf(i, p, e) }, error, 7)
        assertEquals(listOf(2, period, error), got)
    }

    @Test fun trackFormatIsRegisteredOnlyWhenPresent() {
        var steps = 0
        val owner = object : c2.z_2() {
            override fun D() { steps++ }
        }.apply { d = c2.q_2().apply { y = c2.b_2() } }
        val state = c2.w_2().apply { d = owner }
        val source = c2.f_2().apply { c = c2.a_2().apply { b = state } }
        // An extra with no format only stores the value; one with a format registers it under
        // index 4. Across both calls the overridden step runs twice.
        run(source, "first", c2.e_2().apply { b = 4 }, 8)
        assertEquals("first", state.c)
        assertFalse(owner.K)
        assertTrue(owner.d.y.c.isEmpty())
        val format = c2.s0_2()
        run(source, "second", c2.e_2().apply { a = format; b = 4 }, 8)
        assertSame(format, owner.d.y.c[4])
        assertTrue(owner.K)
        assertEquals(2, steps)
    }

    @Test fun bytesReachStreamAndFailedWriteIsSwallowed() {
        val out = ByteArrayOutputStream()
        run(c2.j0_2().apply { a = out }, byteArrayOf(5, 6), null, 9)
        assertArrayEquals(byteArrayOf(5, 6), out.toByteArray())
        val failing = object : OutputStream() {
            override fun write(b: Int) = throw IOException("full")
        }
        // The failing stream throws on write, and run is expected to return without the
        // IOException escaping.
        run(c2.j0_2().apply { a = failing; d = c2.c_2().apply { a = Any() } }, byteArrayOf(5), null, 9)
    }

    @Test fun downstreamFormatReachesListener() {
        val data = g2.z_2()
        // The receiver supplies index 1 and the period, and extra supplies the data.
        run(g2.i0_2().apply { a = 1; b = period }, g2.j0_2 { i, p, d -> got = listOf(i, p, d) }, data, 10)
        assertEquals(listOf(1, period, data), got)
    }

    @Test fun targetIsCalled() {
        // The target runs synchronously inside run, so got is set at once.
        run(m2.e_2(), m2.a0_2 { got = emptyList() }, null, 12)
        assertEquals(emptyList<Any>(), got)
    }
}
