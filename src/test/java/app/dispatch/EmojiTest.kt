/*
 * Robolectric tests for emoji font loading. EmojiInitRunnable loads through the configured
 * EmojiCompat instance, and MultiTaskRunnable finds a font provider, reads it on a one-thread pool
 * and shuts the pool down. The font is three fixed bytes served under the fonts authority by the
 * shadow content resolver, and Recorder keeps what reaches the callback.
 */
package app.dispatch

import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EmojiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val font = byteArrayOf(1, 2, 3)
    /**
     * One thread and no keep-alive; the background tests expect it to be shut down after loading,
     * whether or not loading succeeds.
     */
    private val pool = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())

    class Recorder : j5.f_2() {
        var error: Throwable? = null
        var result: gb.v_2? = null

        override fun i(th: Throwable) { error = th }

        override fun j(result: gb.v_2) { this.result = result }
    }

    private fun serveFont() =
        shadowOf(app.contentResolver).registerInputStream(Uri.parse("content://fonts"), ByteArrayInputStream(font))

    private fun provider() = ProviderInfo().apply { authority = "fonts" }

    @Test fun initLoadsOnlyAConfiguredInstance() {
        // With no instance set, running the init task must do nothing and must not throw.
        EmojiCompat.instance = null
        EmojiInitRunnable().run()
        serveFont()
        val loader = FontMetadataLoader(app, provider())
        // A direct executor finishes the load inside run, so the metadata can be checked straight
        // after.
        loader.executor = Executor { it.run() }
        EmojiCompat.instance = EmojiCompat(EmojiConfig(loader))
        EmojiInitRunnable().run()
        assertArrayEquals(font, EmojiCompat.instance.metadata.a)
    }

    @Test fun backgroundLoadWithoutProviderFailsAndShutsDown() {
        val callback = Recorder()
        // With no provider registered, the callback gets the not-available error and the pool is
        // still shut down.
        MultiTaskRunnable(z6.k_2(app), callback, pool, 0).run()
        assertEquals("EmojiCompat font provider not available on this device.", callback.error!!.message)
        assertTrue(pool.isShutdown)
    }

    @Test fun backgroundLoadReadsListedProviderThenShutsDown() {
        val info = ResolveInfo().apply { providerInfo = provider() }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), info)
        serveFont()
        val callback = Recorder()
        MultiTaskRunnable(z6.k_2(app), callback, pool, 0).run()
        // Waiting for termination makes sure the read on the pool thread is done before the result
        // is checked.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS))
        assertArrayEquals(font, callback.result!!.a)
        assertNull(callback.error)
    }
}
