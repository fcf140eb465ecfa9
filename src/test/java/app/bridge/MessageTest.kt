/*
 * Robolectric tests that build DispatchCallback from a target and an integer kind, then check what
 * each entry point passes to the target or sends back. Message calls go through onMessage with
 * Sent as the Codec; the other tests call onSnapshotReady, onAuthResult, onKeyEventHandled,
 * onComplete and doesMatch directly. Error replies are three-element lists ending in null: first a
 * tag or exception class name, then the message.
 */
package app.bridge

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.widget.Button
import android.widget.TextView
import authapi.TotpFactorAssertion
import authimpl.ResolverImpl
import authimpl.Session
import authplugin.MultiFactorHandler
import authplugin.PhoneCredentialData
import authplugin.VoidResultReply
import checkimpl.CheckTokenSourceImpl
import com.google.firebase.auth.FirebaseAuth
import core.PlatformHost
import futures.ResultFuture
import maps.MapsError
import maps.RendererType
import maps.ResultCallback
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import protocol.Codec
import tokens.AuthTokenProvider
import tokens.CheckTokenProvider
import webview.CreatedInstance
import webview.CreationApiImpl
import webview.InstanceManager
import webview.NamedCreationApi
import webview.NamedInstance
import webview.Registrar
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class MessageTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * send overwrites reply, so a test sees only the last reply of a call, or null if nothing was
     * sent.
     */
    class Sent : Codec {
        var reply: Any? = null

        override fun send(reply: Any?) { this.reply = reply }
    }

    private fun send(target: Any?, kind: Int, vararg message: Any?) =
        Sent().also { DispatchCallback(target, kind).onMessage(arrayListOf(*message), it) }.reply

    @Test fun secondFactorResolvesThroughAuthOrReportsUnknownResolver() {
        q9.h_2("mfa", null)
        val user = y9.f_2()
        MultiFactorHandler.resolvers["r"] = ResolverImpl("mfa", user, Session("s"))
        MultiFactorHandler.assertions["totp"] = TotpFactorAssertion()
        val phone = Sent()
        // The phone path sends credential data with no assertion id; the totp path sends no
        // credential and names the assertion registered above.
        DispatchCallback(null, 15).onMessage(arrayListOf("r", PhoneCredentialData("v", "123"), null), phone)
        val totp = Sent()
        DispatchCallback(null, 15).onMessage(arrayListOf("r", null, "totp"), totp)
        // Idling the main looper first lets any reply posted to it arrive before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(user), phone.reply)
        assertEquals(listOf(user), totp.reply)
        // An unknown resolver id gives an error reply, not a thrown exception.
        assertEquals(listOf("exception", "Resolver not found", null), send(null, 15, "none", null, null))
    }

    @Test fun rendererInitializesOnce() {
        // pendingReply is static, so it is reset to keep an earlier test's value from leaking in.
        PlatformHost.pendingReply = null
        val host = PlatformHost(app)
        assertEquals(listOf(RendererType.LEGACY), send(host, 17, RendererType.LEGACY))
        assertTrue(host.initialized)
        // A second call, even with another renderer, is refused with an error reply.
        assertEquals(
            listOf("Renderer already initialized", "Renderer initialization called multiple times", null),
            send(host, 17, RendererType.LATEST),
        )
    }

    @Test fun customViewHiddenRepliesNullOrError() {
        var hidden = false
        // A callback that returns gives a single null reply. One that throws is reported by its
        // simple class name and its toString, and the exception does not leave send.
        assertEquals(listOf(null), send(null, 20, WebChromeClient.CustomViewCallback { hidden = true }))
        assertTrue(hidden)
        val failing = WebChromeClient.CustomViewCallback { throw IllegalStateException("gone") }
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: gone", null), send(null, 20, failing))
    }

    @Test fun geolocationAnswerReachesCallback() {
        var answer: List<Any?>? = null
        val callback = GeolocationPermissions.Callback { origin, allow, retain -> answer = listOf(origin, allow, retain) }
        // The three values after the callback reach it in order, and the reply is a single null.
        assertEquals(listOf(null), send(null, 22, callback, "https://a.io", true, false))
        assertEquals(listOf("https://a.io", true, false), answer)
    }

    @Test fun instancesAreRegisteredUnderCallersIdentifier() {
        val manager = InstanceManager()
        val api = CreationApiImpl(Registrar(manager))
        // The identifier comes from the caller: the api is stored under 7, and the named instance
        // is stored under 8 together with its name.
        assertEquals(listOf(null), send(api, 21, 7L))
        assertSame(api, (manager.instances[7L] as CreatedInstance).api)
        val named = NamedCreationApi(Registrar(manager))
        assertEquals(listOf(null), send(named, 0, 8L, "main"))
        assertEquals("main", (manager.instances[8L] as NamedInstance).name)
    }

    @Test fun snapshotBecomesPngOrError() {
        val got = ArrayList<Any>()
        val callback = object : ResultCallback {
            override fun success(bytes: ByteArray) { got += bytes }

            override fun error(error: MapsError) { got += error }
        }
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        DispatchCallback(callback, 0).onSnapshotReady(bitmap)
        // A null bitmap goes to error, not success, so got holds the bytes first and then the
        // error.
        DispatchCallback(callback, 0).onSnapshotReady(null)
        // Only the first two bytes are compared, which pins the image format's header rather than
        // the pixel data.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte()), (got[0] as ByteArray).copyOf(2))
        assertTrue(bitmap.isRecycled)
        assertEquals("Unable to take snapshot", (got[1] as MapsError).message)
    }

    @Test fun checkTokenSourceIsSetWithListenerOrCleared() {
        val provider = CheckTokenProvider()
        val source = CheckTokenSourceImpl()
        // The lambda supplies the result: a source is stored and given the provider's token
        // listener, while null clears the stored source.
        DispatchCallback(provider, 4).onAuthResult { source }
        assertSame(source, provider.tokenSource)
        assertEquals(listOf(provider.tokenListener), source.listeners)
        DispatchCallback(provider, 4).onAuthResult { null }
        assertNull(provider.tokenSource)
    }

    @Test fun authSourceRefreshesUserAndCountsListener() {
        val auth = FirebaseAuth.getInstance(q9.h_2("tokens", null))
        auth.f = y9.f_2()
        val provider = AuthTokenProvider()
        // The provider is expected to take the auth instance's current user and register its
        // id-token listener exactly once.
        DispatchCallback(provider, 0).onAuthResult { auth }
        assertSame(auth.f, provider.user)
        assertEquals(listOf(provider.idTokenListener), auth.c)
        assertEquals(1, auth.r().a)
    }

    @Test fun keyEventAnswerPassesHandledFlag() {
        val host = PlatformHost(null)
        // The outer callback receives the key event answer and passes the handled flag to the host
        // wrapped by the inner one.
        val reply = DispatchCallback(DispatchCallback(host, 0), 0)
        reply.onKeyEventHandled(JSONObject("""{"handled":true}"""))
        assertEquals(true, host.handled)
        // A missing handled field counts as false, and so does a null answer, even after handled
        // was set to true.
        reply.onKeyEventHandled(JSONObject("{}"))
        assertEquals(false, host.handled)
        host.handled = true
        reply.onKeyEventHandled(null)
        assertEquals(false, host.handled)
    }

    @Test fun voidReplyReportsSuccessFailureAndInterrupt() {
        val sent = Sent()
        val callback = DispatchCallback(VoidResultReply(sent), 0)
        // A future completed with null gives a single null reply; a failed one gives an exception
        // reply with the cause's message.
        callback.onComplete(ResultFuture().apply { complete(null) })
        assertEquals(listOf(null), sent.reply)
        callback.onComplete(ResultFuture().apply { completeExceptionally(IOException("disk")) })
        assertEquals(listOf("exception", "disk", null), sent.reply)
        // The future never completes, so the call returns only because of the interrupt set here.
        // The flag is expected to be set again afterwards, and Thread.interrupted clears it for
        // later tests.
        Thread.currentThread().interrupt()
        callback.onComplete(ResultFuture())
        assertTrue(Thread.interrupted())
        assertEquals("exception", (sent.reply as List<*>)[0])
    }

    @Test fun viewMatchesOnlyListedClasses() {
        // Matching includes subclasses: Button extends TextView, so it matches, while a plain View
        // and null do not.
        val matcher = DispatchCallback(arrayOf<Class<*>>(TextView::class.java), 0)
        assertTrue(matcher.doesMatch(Button(app)))
        assertFalse(matcher.doesMatch(View(app)))
        assertFalse(matcher.doesMatch(null))
    }
}
