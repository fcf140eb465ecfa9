// Stand-in for the auth plugin's messages and replies.
package authplugin

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import common.Util
import errors.ErrorLists
import errorutil.ErrorUtils
import pigeon.PluginError
import pigeon.VoidResult
import protocol.Codec

class PhoneCredentialData(val verificationId: String?, val verificationCode: String?)

object MultiFactorHandler {
    val resolvers = HashMap<String?, Any>()
    val assertions = HashMap<String?, Any>()
}

/** Sends a result, or a wrapped error when it is given a Throwable. */
class ResultReply(val wrapped: ArrayList<Any?>, val reply: Codec, kind: Int) {
    fun onResult(result: Any?) =
        reply.send(if (result is Throwable) ErrorLists.wrapError(result) else wrapped.apply { add(0, result) })

    fun onError(error: Throwable) = onResult(error)
}

class ReplyOnComplete(val reply: ResultReply, kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) =
        reply.onResult(if (task.isSuccessful) task.result else ErrorUtils.wrapException(task.exception!!))
}

class VoidResultReply(val reply: Codec) : VoidResult {
    fun success() = reply.send(Util.wrapValue(null))

    fun error(error: PluginError) = reply.send(ErrorLists.wrapError(error))
}
