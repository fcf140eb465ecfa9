// Stand-in for the channel's error reply.
package errors

import pigeon.PluginError

object ErrorLists {
    fun wrapError(cause: Throwable): List<Any?> =
        if (cause is PluginError) listOf(cause.code, cause.message, cause.details)
        else listOf(cause.javaClass.simpleName, cause.toString(), null)
}
