// Stand-in for the generated plugin messaging types.
package pigeon

import futures.ResultFuture

class PluginError(val code: String, message: String?, val details: Any? = null) : RuntimeException(message)

interface VoidResult

interface FutureListener {
    fun onComplete(completedTask: ResultFuture)
}
