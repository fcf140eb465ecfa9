/*
 * Drives the dispatcher's run with numbered kinds against the in-memory stubs and checks what each
 * kind reports back. Callback results land in Reply, which serves as both the auth plugin's and
 * the database plugin's result interface. Task-based kinds are handed a TaskCompletionSource
 * through await. Every call goes through runAside, which joins its worker thread, so the recorded
 * value, error or task outcome is final before any assertion reads it. The stub stores are static
 * maps keyed by app object, so each test builds its own app and starts from an empty store.
 */
package app.dispatch

import app.bridge.SetOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import mutation.PatchMutation
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pigeon.PluginError

@RunWith(RobolectricTestRunner::class)
class PluginTest {
    /**
     * Keeps the last outcome. value and succeeded are set only through success, and error through
     * either failure method, so a test can tell a success with a null result from a failure.
     */
    class Reply : ae.u0_2, de.e0_2 {
        var value: Any? = null
        var succeeded = false
        var error: Throwable? = null

        override fun success(result: Any?) { value = result; succeeded = true }

        /**
         * a is the auth plugin's failure path and error the database plugin's; both fill the same
         * field.
         */
        override fun a(error: Throwable) { this.error = error }

        override fun error(error: Throwable) { this.error = error }
    }

    /** Kinds that await a task must run off the main thread. */
    private fun runAside(receiver: Any?, value: Any?, extra: Any?, kind: Int) =
        Thread { run(receiver, value, extra, kind) }.apply { start() }.join()

    /**
     * Passes a fresh completion source as the extra argument and returns its task. Because
     * runAside has already joined, the test reads result or exception directly, which works only
     * if the kind completed the source before returning.
     */
    private fun <T> await(value: Any?, kind: Int, receiver: Any): Task<T> =
        TaskCompletionSource<T>().also { runAside(receiver, value, it, kind) }.task

    @Test fun idTokenNeedsUserAndRefreshesWhenForced() {
        val app = q9.h_2("auth", null)
        val pluginApp = ae.j_2().apply { a = "auth" }
        val noUser = Reply()
        // With no current user on the auth client, kind 25 fails with the no-current-user code.
        runAside(pluginApp, noUser, false, 25)
        assertEquals("no-current-user", (noUser.error as PluginError).code)
        FirebaseAuth.getInstance(app).f = y9.f_2().apply { c = "auth" }
        // Order matters: the unforced request runs first, so the stub's refresh counter is still 0
        // and its token ends in .0; the forced one raises the counter, so its token ends in .1 and
        // differs.
        val tokens = listOf(false, true).map { force -> Reply().also { runAside(pluginApp, it, force, 25) } }
        val (first, forced) = tokens.map { (it.value as Map<*, *>)["token"] as String }
        assertNotEquals(first, forced)
        assertTrue(forced.endsWith(".1"))
        val noFlag = Reply()
        // A null force flag is reported as a PluginError rather than read as false.
        runAside(pluginApp, noFlag, null, 25)
        assertTrue(noFlag.error is PluginError)
    }

    /**
     * Kind 26 fills app data from the app's name, its converted options, its data-collection flag
     * and the constants the plugin registry holds for that app object.
     */
    @Test fun appDataCollectsNameOptionsFlagAndConstants() {
        val app = q9.h_2("core", "options").apply { e = true }
        FlutterFirebasePluginRegistry.a[app] = mapOf("plugin" to 1)
        val data = await<be.k_2>(app, 26, be.c_2()).result
        assertEquals(listOf("core", "options", true, mapOf("plugin" to 1)), listOf(data.a, data.b.a, data.c, data.d))
        // The bare app has no registry entry, so its null constants fail the nonnull check.
        val bare = await<Any>(q9.h_2("bare", null), 26, be.c_2()).exception!!
        assertEquals("Nonnull field \"pluginConstants\" is null.", bare.message)
        // This app lacks both a name and constants, and the name error is the one reported.
        val unnamed = await<Any>(q9.h_2(null, null), 26, be.c_2()).exception!!
        assertEquals("Nonnull field \"name\" is null.", unnamed.message)
    }

    @Test fun shortLinkIsComputedFromArguments() {
        val link = "https://x.io/a"
        // The stub link server builds domain + "/" + type + the hex hash of the source link. The
        // /2 here therefore shows shortLinkType 1 reaching it as type 2, and the preview is the
        // same URL with d=1.
        val short = await<Map<*, *>>(mapOf("uriPrefix" to "https://l.page", "link" to link, "shortLinkType" to 1), 27, ce.a_2()).result
        val url = "https://l.page/2" + Integer.toHexString(link.hashCode())
        assertEquals(mapOf("url" to url, "warnings" to emptyList<Any>(), "previewLink" to "$url?d=1"), short)
        val long = "https://l.page/?link=b"
        // With only a long dynamic link, that link is hashed instead, and shortLinkType 0 arrives
        // as type 1.
        val unguessable = await<Map<*, *>>(mapOf("uriPrefix" to "https://l.page", "longDynamicLink" to long, "shortLinkType" to 0), 27, ce.a_2()).result
        assertEquals("https://l.page/1" + Integer.toHexString(long.hashCode()), unguessable["url"])
        // A shortLinkType given as a string fails the task with ClassCastException instead of
        // being parsed.
        assertTrue(await<Any>(mapOf("shortLinkType" to "1"), 27, ce.a_2()).exception is ClassCastException)
    }

    /**
     * Builds a batch operation with the given type and path and data {n=1}; options stay null
     * unless given.
     */
    private fun op(type: Int, path: String?, options: de.w_2? = null) =
        de.d0_2().apply { a = type; b = path; c = mapOf("n" to 1); d = options }

    @Test fun writeBatchCommitsAllOrNothing() {
        val app = de.t_2()
        // Type 3 entries are sets covering no merge, merge true and merge fields; type 2 is an
        // update and type 4 a third kind of write.
        val batch = listOf(
            op(3, "r/a", de.w_2()), op(3, "r/b", de.w_2().apply { a = true }),
            op(3, "r/c", de.w_2().apply { b = listOf(listOf("x", "y")) }), op(2, "r/d"), op(4, "r/e"),
        )
        val reply = Reply()
        runAside(app, batch, reply, 28)
        assertTrue(reply.succeeded)
        // Committed writes are read from the store's backend client, in the order the operations
        // were listed.
        val writes = de.h_2.c(app).k.a.map { it as sa.h_2 }
        assertEquals(listOf("r/a", "r/b", "r/c", "r/d", "r/e"), writes.map { it.a.path })
        val options = writes.take(3).map { (it.b as oa.l0_2).b as SetOptions }
        // Null merge gives OVERWRITE and merge true gives MERGE. Merge field lists are joined with
        // dots, so [[x, y]] becomes the field x.y.
        assertSame(SetOptions.OVERWRITE, options[0])
        assertSame(SetOptions.MERGE, options[1])
        assertEquals(listOf("x.y"), options[2].fields)
        assertTrue(writes[3] is PatchMutation && writes[3].c.b == true)
        assertTrue(writes[4] is sa.e_2)
        // Each broken operation (type 0, a set without options, an update without a path) follows
        // a valid update, and the whole batch must fail with NullPointerException.
        for (broken in listOf(op(0, "r/f"), op(3, "r/f"), op(2, null))) {
            val failed = Reply()
            runAside(app, listOf(op(2, "r/g"), broken), failed, 28)
            assertTrue(failed.error is NullPointerException)
        }
        val empty = Reply()
        runAside(app, emptyList<Any>(), empty, 28)
        assertTrue(empty.succeeded)
        // The count is still 5, so none of the valid r/g updates in the failed batches was
        // committed, and the empty batch succeeded without adding writes.
        assertEquals(5, de.h_2.c(app).k.a.size)
    }

    @Test fun indexConfigurationReachesStoreForDefaultKinds() {
        val app = de.t_2()
        val ok = Reply()
        // Kind 11 hands the JSON to the store, which keeps the parsed object in j.
        runAside(app, """{"indexes":[]}""", ok, 11)
        assertTrue(ok.succeeded)
        assertEquals("[]", de.h_2.c(app).j.getJSONArray("indexes").toString())
        val bad = Reply()
        // The unlisted kind -1 still reaches the store's parser. Its JSONException comes back as
        // the cause of the reported error, and no value is set.
        runAside(app, "not json", bad, -1)
        assertTrue(bad.error!!.cause is JSONException)
        assertNull(bad.value)
    }
}
