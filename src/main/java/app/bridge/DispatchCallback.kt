package app.bridge

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

import appcore.AppInstance
import authapi.AuthResultCallback
import authapi.FactorAssertion
import authapi.PhoneCredential
import authapi.PhoneFactorAssertion
import authapi.Resolver
import authapi.TotpFactorAssertion
import authimpl.AuthSource
import authimpl.ResolverImpl
import authplugin.MultiFactorHandler
import authplugin.PhoneCredentialData
import authplugin.ReplyOnComplete
import authplugin.ResultReply
import authplugin.VoidResultReply
import authtasks.ResolverContinuation
import checkapi.CheckTokenSource
import checkimpl.CheckTokenSourceImpl
import checks.Checks
import common.Util
import core.DocumentDecoder
import core.PlatformHost
import deferred.DeferredHandler
import deferred.DeferredProvider
import errors.ErrorLists
import errorutil.ErrorUtils
import futures.ResultFuture
import index.IndexBackfiller
import index.IndexManager
import index.LocalDocumentsResult
import index.LocalDocumentsView
import logging.Logger
import maps.MapsError
import maps.RendererType
import maps.ResultCallback
import mapsinit.RendererInitializer
import mapsplugin.ListReply
import messaging.MessageHandler
import messaging.MessageReply
import model.Document
import model.DocumentKey
import model.IndexOffset
import model.MutableDocument
import model.SnapshotVersion
import mutation.Overlay
import mutation.PatchMutation
import pigeon.FutureListener
import pigeon.PluginError
import pigeon.VoidResult
import protocol.Codec
import proto.ListDocumentsResponse
import query.CoreQuery
import query.TransactionState
import query.ViewSnapshot
import remote.Datastore
import store.BundleHandler
import store.OverlayDecoder
import support.ValueFunction
import support.ValueSupplier
import tokens.AuthTokenProvider
import tokens.CheckTokenProvider
import viewmatch.ViewMatcher
import webview.CreatedInstance
import webview.CreationApi
import webview.CreationApiImpl
import webview.NamedCreationApi
import webview.NamedInstance
import webview.Registrar

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutionException

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the selected behaviour works on.
 */
class DispatchCallback(
    val target: Any?,
    val kind: Int,
) : Continuation<Any?, Any?>,
    DeferredHandler,
    ValueSupplier,
    ValueFunction,
    MessageHandler,
    MessageReply,
    FutureListener,
    ViewMatcher {
    /**
     * Reads the channel message as a list of arguments and answers through reply. The kind set at
     * construction picks the branch, and any kind other than 15, 17, 20, 21 or 22 falls into the
     * last branch. Most branches wrap the result or the caught error and send it before returning,
     * while kinds 15 and 17 answer later through a stored or chained reply object.
     */
    override fun onMessage(message: Any?, reply: Codec) {
        when (this.kind) {
            // Kind 15 completes a multi-factor sign-in. The arguments arrive in order as resolver
            // id, optional phone credential data and assertion id.
            15 -> {
                val wrapped: ArrayList<Any?> = ArrayList()
                val args = message as ArrayList<*>
                val resolverId: String? = args[0] as String?
                val credential: PhoneCredentialData? = args[1] as PhoneCredentialData?
                val assertionId: String? = args[2] as String?
                val resultReply = ResultReply(wrapped, reply, 6)
                // The resolver comes from a shared map keyed by id. An unknown id is answered with
                // a wrapped "Resolver not found" error, and no exception leaves onMessage.
                val resolver: Resolver? = MultiFactorHandler.resolvers[resolverId] as Resolver?
                if (resolver == null) {
                    resultReply.onResult(ErrorUtils.wrapException(Exception("Resolver not found")))
                } else {
                    // When phone credential data is present it takes priority: a new phone
                    // assertion is built from its verification id and code, and the assertion id
                    // is ignored. Only without that data is the assertion looked up by id in the
                    // shared assertions map.
                    val assertion: FactorAssertion?
                    if (credential != null) {
                        val phoneCredential = PhoneCredential.create(credential.verificationId, credential.verificationCode)
                        assertion = PhoneFactorAssertion(phoneCredential)
                    } else {
                        assertion = MultiFactorHandler.assertions[assertionId] as FactorAssertion?
                    }
                    val resolverImpl = resolver as ResolverImpl
                    val instance: FirebaseAuth = FirebaseAuth.getInstance(AppInstance.byName(resolverImpl.appName))
                    val user = resolverImpl.user
                    // A null assertion or session is stopped here by Checks, before any sign-in
                    // call is made.
                    Checks.checkNotNull(assertion)
                    val session = resolverImpl.session
                    Checks.checkNotNull(session)
                    // Phone and TOTP assertions use different call shapes, and the TOTP call takes
                    // one more argument. Any other assertion type throws IllegalArgumentException
                    // out of onMessage instead of going through resultReply.
                    val task = if (assertion is PhoneFactorAssertion) {
                        val sessionId = session.sessionId
                        // The session id must be non-empty on both branches; Checks enforces it
                        // before the call.
                        Checks.checkNotEmpty(sessionId)
                        instance.e.zza(instance.a, user, assertion, sessionId, AuthResultCallback(instance))
                    } else {
                        if (assertion !is TotpFactorAssertion) {
                            throw IllegalArgumentException("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.")
                        }
                        val sessionId = session.sessionId
                        Checks.checkNotEmpty(sessionId)
                        instance.e.zza(instance.a, user, assertion, sessionId, instance.k, AuthResultCallback(instance))
                    }
                    // The sign-in task is chained through ResolverContinuation, and
                    // ReplyOnComplete sends the outcome to resultReply. The reply is therefore
                    // sent after onMessage has returned.
                    task.continueWithTask(ResolverContinuation(resolverImpl, 3))
                        .addOnCompleteListener(ReplyOnComplete(resultReply, 1))
                }
            }

            // Kind 17 starts map renderer initialization at most once. pendingReply is shared on
            // PlatformHost, so a request made while another is waiting is refused even if it comes
            // from a different host.
            17 -> {
                val host: PlatformHost = this.target as PlatformHost
                val wrapped: ArrayList<Any?> = ArrayList()
                val rendererType: RendererType? = (message as ArrayList<*>)[0] as RendererType?
                val listReply = ListReply(wrapped, reply, 6)
                // Storing the reply in the shared slot before initialize is what blocks later
                // requests. It stays set until other code clears it.
                if (!host.initialized && PlatformHost.pendingReply == null) {
                    PlatformHost.pendingReply = listReply
                    // Renderer code passed to the initializer: 0 when unset, 1 for the first entry, 2 for the second.
                    var rendererCode = 0
                    // Traced through the checks: ordinal 0 gives code 1, ordinal 1 gives code 2,
                    // and a null type or any higher ordinal keeps code 0.
                    if (rendererType != null) {
                        val ordinal = rendererType.ordinal
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                rendererCode = 2
                            }
                        } else {
                            rendererCode = 1
                        }
                    }
                    RendererInitializer.initialize(host.context as Context, rendererCode, host)
                } else {
                    // An already initialized host and a request that is still waiting both end
                    // here with the same error.
                    listReply.onError(
                        MapsError("Renderer already initialized", "Renderer initialization called multiple times", null)
                    )
                }
            }

            // Kind 20 takes the custom-view callback from args[0] and tells it the view is hidden.
            // It replies with a wrapped null, or with a wrapped error if the call throws.
            20 -> {
                val args = message as List<Any?>
                val callback = args[0] as WebChromeClient.CustomViewCallback
                // Catching Throwable means the caller always gets a reply list, even if the
                // callback fails.
                val wrapped: List<Any?> = try {
                    callback.onCustomViewHidden()
                    Util.wrapValue(null)
                } catch (cause: Throwable) {
                    ErrorLists.wrapError(cause)
                }
                reply.send(wrapped)
            }

            // Kind 21 registers a new CreatedInstance that wraps this API under the identifier
            // chosen by the caller.
            21 -> {
                val api: CreationApi = this.target as CreationApi
                val args = message as List<Any?>
                val identifier: Long = args[0] as Long
                val wrapped: List<Any?> = try {
                    // The cast to CreationApiImpl and the registrar lookup run inside the try. If
                    // either fails, the caller gets an error reply and onMessage does not throw.
                    val instanceManager = ((api as CreationApiImpl).registrar as Registrar).instanceManager
                    instanceManager.addInstance(CreatedInstance(api), identifier)
                    Util.wrapValue(null)
                } catch (cause: Throwable) {
                    ErrorLists.wrapError(cause)
                }
                reply.send(wrapped)
            }

            // Kind 22 passes a geolocation decision straight to the callback. The arguments are
            // callback, origin, allow and retain, in that order.
            22 -> {
                val args = message as List<Any?>
                val callback = args[0] as GeolocationPermissions.Callback
                val origin: String = args[1] as String
                val allow: Boolean = args[2] as Boolean
                val retain: Boolean = args[3] as Boolean
                val wrapped: List<Any?> = try {
                    callback.invoke(origin, allow, retain)
                    Util.wrapValue(null)
                } catch (cause: Throwable) {
                    ErrorLists.wrapError(cause)
                }
                reply.send(wrapped)
            }

            else -> {
                // The fallback branch works like kind 21, but the stored NamedInstance also
                // carries the name from args[1].
                val api: NamedCreationApi = this.target as NamedCreationApi
                val args = message as List<Any?>
                val identifier: Long = args[0] as Long
                val name: String = args[1] as String
                val wrapped: List<Any?> = try {
                    (api.registrar as Registrar).instanceManager.addInstance(NamedInstance(name, api), identifier)
                    Util.wrapValue(null)
                } catch (cause: Throwable) {
                    ErrorLists.wrapError(cause)
                }
                reply.send(wrapped)
            }
        }
    }

    /**
     * Turns a map snapshot into PNG bytes for the result callback. A null bitmap reports "Snapshot
     * failure" and no bytes are produced.
     */
    fun onSnapshotReady(bitmap: Bitmap?): Unit {
        val callback: ResultCallback = this.target as ResultCallback

        if (bitmap == null) {
            callback.error(MapsError("Snapshot failure", "Unable to take snapshot", null))
        } else {
            val streamToByte: ByteArrayOutputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, streamToByte)
            val uInt8List: ByteArray = streamToByte.toByteArray()
            // The bitmap is recycled after its bytes are copied and before success is called, so
            // the callback receives only the byte array.
            bitmap.recycle()
            callback.success(uInt8List)
        }
    }

    /**
     * Runs when a deferred dependency becomes available. Kind 4 attaches an app-check token
     * source, and every other kind attaches the auth source.
     */
    override fun onAuthResult(provider: DeferredProvider): Unit {
        when (this.kind) {
            4 -> {
                val auth: CheckTokenProvider = this.target as CheckTokenProvider

                // Holding the provider's monitor keeps the source assignment and listener
                // registration atomic with respect to other code that locks the same provider.
                synchronized(lock = auth) {
                    val source: CheckTokenSource? = provider.get() as CheckTokenSource?
                    auth.tokenSource = source

                    // If the provider resolves to null, tokenSource stays null and no listener is
                    // registered.
                    if (source != null) {
                        (source as CheckTokenSourceImpl).addTokenListener(auth.tokenListener)
                    }

                    // Returning inside the synchronized block releases the lock and leaves
                    // onAuthResult.
                    return
                }
            }

            else -> {
                val tokenProvider: AuthTokenProvider = this.target as AuthTokenProvider
                synchronized(lock = tokenProvider) {
                    // The source is stored and updateUser runs before the id-token listener is
                    // attached.
                    tokenProvider.authSource = provider.get() as AuthSource?
                    tokenProvider.updateUser()

                    val source: AuthSource? = tokenProvider.authSource
                    val listener = tokenProvider.idTokenListener

                    val auth: FirebaseAuth = source as FirebaseAuth

                    // A null listener fails the check before it is added to the list.
                    Checks.checkNotNull(listener)

                    // The listener is appended to the list, and the list's size after the add is
                    // what gets passed on.
                    val idListeners = auth.c
                    idListeners.add(listener)
                    auth.r().a(idListeners.size)
                }
            }
        }
    }

    /**
     * The target is another DispatchCallback, and its own target is the PlatformHost that is told
     * whether the key event was handled.
     */
    override fun onKeyEventHandled(data: Any?): Unit {
        val queued: DispatchCallback = this.target as DispatchCallback
        // Null data, a missing "handled" key and malformed JSON all count as not handled. A JSON
        // error is logged, and the host still receives onHandled(false).
        val handled: Boolean = try {
            data != null && (data as JSONObject).getBoolean("handled")
        } catch (cause: JSONException) {
            Log.e("KeyEventChannel", "Unable to unpack JSON message: $cause")
            false
        }
        (queued.target as PlatformHost).onHandled(handled)
    }

    /**
     * Acts as a task continuation. The value returned becomes the result of the chained task, and
     * an exception thrown here fails that task.
     */
    override fun then(task: Task<Any?>): Any? = when (this.kind) {
        // Kind 1 wraps the resolved core query together with the firestore as a QueryRef. A null
        // result gives null.
        1 -> {
            val firestore: FirebaseFirestore = this.target as FirebaseFirestore
            val query: CoreQuery? = task.result as CoreQuery?
            if (query != null) {
                QueryRef(query, firestore)
            } else {
                null
            }
        }

        // Kind 2 builds a new QueryRef from the target's query and firestore and pairs it with the
        // view snapshot, which may be null.
        2 -> QuerySnapshotResult(
            QueryRef(
                (this.target as QueryRef).query,
                (this.target as QueryRef).firestore
            ),
            task.result as ViewSnapshot?,
            (this.target as QueryRef).firestore
        )

        // Kind 10 decodes a list-documents response. Every document is stamped with the response's
        // single read time.
        10 -> {
            val datastore: Datastore = this.target as Datastore

            if (task.isSuccessful) {
                val response: ListDocumentsResponse = task.result as ListDocumentsResponse
                val readTime = Codec.decodeVersion(response.getReadTime())
                val documentsCount: Int = response.getDocumentsCount()
                // The list capacity is set to the document count, and a count of zero gives an
                // empty list.
                val notifications: ArrayList<Any?> = ArrayList(documentsCount)
                for (i in 0 until documentsCount) {
                    notifications.add(Codec.decodeDocument(response.getDocuments(i), readTime))
                }
                notifications
            } else {
                val cause: Exception = task.exception!!

                // An UNAUTHENTICATED failure invalidates both the credentials token and the
                // app-check token. Other failure codes leave both tokens as they are.
                if (cause is StatusException && cause.code == StatusCode.UNAUTHENTICATED) {
                    datastore.channel.credentialsProvider.invalidateToken()
                    datastore.channel.appCheckProvider.invalidateToken()
                }

                // Every failure is rethrown, so the chained task fails with the same exception.
                throw cause
            }
        }

        // Kind 6 records the version of each document a transaction reads.
        6 -> {
            val transaction: TransactionState = this.target as TransactionState

            if (task.isSuccessful) {
                val documentSnapshots: List<MutableDocument> = task.result as List<MutableDocument>

                for (document: MutableDocument in documentSnapshots) {
                    val version: SnapshotVersion
                    // A found document contributes its own version and a missing document
                    // contributes SnapshotVersion.NONE. Any other document type fails through
                    // Util.fail.
                    if (document.isFoundDocument()) {
                        version = document.version
                    } else if (document.isNoDocument()) {
                        version = SnapshotVersion.NONE
                    } else {
                        Util.fail("Unexpected document type in transaction: " + document)
                        throw NullPointerException()
                    }
                    // The first read of a key stores its version, and a later read of the same key
                    // must match it. For example, reading version 5 and then version 7 throws
                    // ABORTED.
                    if (transaction.readVersions.containsKey(document.key)) {
                        val existing: SnapshotVersion = transaction.readVersions[document.key] as SnapshotVersion
                        if (existing != document.version) {
                            throw StatusException(
                                "Document version changed between two reads.",
                                StatusCode.ABORTED
                            )
                        }
                    } else {
                        transaction.readVersions[document.key] = version
                    }
                }
            }
            // The task itself is returned, so a failed read passes through unchanged and is never
            // checked.
            task
        }

        // Kind 0 wraps the looked-up document. hasPendingWrites is true only for a non-null
        // document that has local mutations, and the fourth argument is true here where kind 3
        // passes false.
        0 -> {
            val documentRef: DocumentRef = this.target as DocumentRef
            val document: Document? = task.result as Document?
            val hasPendingWrites: Boolean = document != null
                    && (document as MutableDocument).hasLocalMutations()
            val firestore: FirebaseFirestore = documentRef.firestore
            DocumentSnapshotResult(
                firestore,
                documentRef.key,
                document,
                true,
                hasPendingWrites
            )
        }

        // Kind 3 expects exactly one document from a lookup. A failed task rethrows its own
        // exception, and any other count fails through Util.fail.
        3 -> {
            val reader: DocumentReader = this.target as DocumentReader
            if (!task.isSuccessful) {
                throw task.exception!!
            }
            val result: List<*> = task.result as List<*>
            if (result.size != 1) {
                Util.fail("Mismatch in docs returned from document lookup.")
                throw NullPointerException()
            }
            val document: MutableDocument = result[0] as MutableDocument
            val firestore: FirebaseFirestore = reader.firestore
            // A found document gives a snapshot holding it, and a no-document gives a snapshot
            // with null data. Any other type fails.
            if (document.isFoundDocument()) {
                DocumentSnapshotResult(firestore, document.key, document, false, false)
            } else {
                if (!document.isNoDocument()) {
                    Util.fail(
                        "BatchGetDocumentsRequest returned unexpected document type: "
                                + MutableDocument::class.java.canonicalName
                    )
                    throw NullPointerException()
                }
                DocumentSnapshotResult(firestore, document.key, null, false, false)
            }
        }

        else -> {
            // The remaining kinds pass the task result to the bundle handler. getResult with
            // IOException rethrows an IOException failure as it is and does not wrap it.
            val handler: BundleHandler = this.target as BundleHandler
            handler.handle(task.getResult(IOException::class.java) as Bundle?)
        }
    }

    /**
     * Maps one cursor row to a decoded value. The two kinds read the blob and the integer from
     * opposite columns.
     */
    override fun apply(t: Any?): Any? = when (this.kind) {
        // Kind 8 reads the blob from column 0 and the integer from column 1.
        8 -> {
            val decoder: DocumentDecoder = this.target as DocumentDecoder
            val it: Cursor = t as Cursor
            decoder.decode(it.getBlob(0), it.getInt(1))
        }

        else -> {
            // Every other kind reads the largest batch id from column 0 and the overlay blob from
            // column 1.
            val decoder: OverlayDecoder = this.target as OverlayDecoder
            val it: Cursor = t as Cursor
            val largestBatchId: Int = it.getInt(0)
            decoder.decode(it.getBlob(1), largestBatchId)
        }
    }

    /**
     * Turns the completion of a future into a void plugin reply, sending either success or a
     * PluginError with code "exception".
     */
    override fun onComplete(completedTask: ResultFuture): Unit {
        val pendingResult: VoidResult = this.target as VoidResult
        try {
            // get rethrows a failure as ExecutionException, and the message of its inner cause,
            // which may be null, is what gets reported.
            completedTask.get()
            (pendingResult as VoidResultReply).success()
        } catch (cause: ExecutionException) {
            val message: String? = cause.cause?.message
            val payload = PluginError("exception", message)
            (pendingResult as VoidResultReply).error(payload)
        } catch (cause: InterruptedException) {
            val payload = PluginError("exception", cause.message)
            (pendingResult as VoidResultReply).error(payload)
            // The interrupt flag is set again after the error is reported, so code further up the
            // stack still sees the interruption.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Matches when the view is an instance of any of the listed classes. An empty array or a null
     * view never matches.
     */
    override fun doesMatch(view: View?): Boolean {
        val viewClasses: Array<Class<*>> = this.target as Array<Class<*>>

        return viewClasses.any { viewClass -> viewClass.isInstance(view) }
    }

    /**
     * Backfills index entries one collection group at a time within a budget of
     * maxDocumentsToProcess, and returns how many documents were indexed.
     */
    override fun get(): Any? {
        val backfiller: IndexBackfiller = this.target as IndexBackfiller
        val managerSupplier = backfiller.indexManagerSupplier
        val groupIndexManager: IndexManager = managerSupplier.get() as IndexManager
        // completed stops a group from being processed twice in one run. If the manager offers a
        // group that is already done, or no group at all, the loop ends.
        val completed: HashSet<String> = hashSetOf()
        var numberOfDocumentsRemaining: Int = backfiller.maxDocumentsToProcess
        val initialDocumentsRemaining: Int = numberOfDocumentsRemaining

        while (numberOfDocumentsRemaining > 0) {
            val collectionGroup: String? = groupIndexManager.nextCollectionGroupToUpdate()
            if (collectionGroup == null || completed.contains(collectionGroup)) {
                break
            }
            Logger.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup)
            val indexManager: IndexManager = managerSupplier.get() as IndexManager
            val localDocuments: LocalDocumentsView = backfiller.localDocumentsSupplier.get() as LocalDocumentsView
            val currentOffset: IndexOffset = indexManager.getMinOffset(collectionGroup)
            // Remote documents are fetched from the group's minimum offset, up to the remaining
            // budget.
            val fetchedDocuments = localDocuments.remoteDocuments.getDocuments(
                collectionGroup,
                currentOffset,
                numberOfDocumentsRemaining
            )
            // Overlays fill only the budget left after the remote fetch, starting from the
            // offset's largest batch id. With a budget of 50 and 30 fetched, up to 20 overlays are
            // requested; with 50 fetched, none are.
            val overlays: Map<DocumentKey, Overlay> = if (numberOfDocumentsRemaining - fetchedDocuments.size > 0) {
                localDocuments.overlays.getOverlays(
                    currentOffset.largestBatchId,
                    numberOfDocumentsRemaining - fetchedDocuments.size,
                    collectionGroup
                )
            } else {
                hashMapOf()
            }
            var maxBatchId: Int = -1
            for (overlay: Overlay in overlays.values) {
                // Keys that have an overlay but were not fetched are added. A patch mutation loads
                // the stored remote document as its base, and any other mutation uses an invalid
                // document.
                if (!fetchedDocuments.containsKey(overlay.mutation.key)) {
                    val mutation = overlay.mutation
                    val key: DocumentKey = mutation.key
                    fetchedDocuments[key] = if (mutation is PatchMutation) {
                        localDocuments.remoteDocuments.getDocument(key)
                    } else {
                        MutableDocument.newInvalidDocument(key)
                    }
                }
                // maxBatchId holds the largest batch id across all overlays, and stays -1 when
                // there are none.
                maxBatchId = maxOf(a = maxBatchId, b = overlay.largestBatchId)
            }
            // The overlays are recorded for the fetched keys before computeViews applies them to
            // build the local views that get indexed.
            localDocuments.populateOverlays(overlays, fetchedDocuments.keys)
            val updated: LocalDocumentsResult = LocalDocumentsResult.create(
                maxBatchId,
                localDocuments.computeViews(fetchedDocuments, overlays, Collections.emptySet())
            )
            val documents = updated.documents
            indexManager.updateIndexEntries(documents)
            var latestOffset: IndexOffset = currentOffset
            // The new offset is the largest document offset among the results. Starting from
            // currentOffset means it never moves backwards.
            for (entry in documents) {
                val offsetCandidate: IndexOffset = IndexOffset.fromDocument((entry as Map.Entry<*, *>).value as Document)
                if (offsetCandidate.compareWith(latestOffset) > 0) {
                    latestOffset = offsetCandidate
                }
            }
            val readTime: SnapshotVersion = latestOffset.readTime
            // The batch id keeps the larger value. For example, a current id of 4 and no overlays
            // (-1) keeps 4.
            val largestBatchId: Int = maxOf(a = updated.batchId, b = currentOffset.largestBatchId)
            val updatedOffset: IndexOffset = IndexOffset(
                readTime,
                latestOffset.documentKey,
                largestBatchId
            )
            Logger.log(1, "IndexBackfiller", "Updating offset: %s", updatedOffset)
            indexManager.updateCollectionGroup(collectionGroup, updatedOffset)
            // The budget shrinks by the number of documents indexed, and the loop stops once it
            // reaches zero.
            numberOfDocumentsRemaining -= documents.size()
            completed.add(collectionGroup)
        }
        // Returns the number of documents processed. A budget of 50 with 20 left returns 30.
        return initialDocumentsRemaining - numberOfDocumentsRemaining
    }
}
