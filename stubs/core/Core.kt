// Stand-in for the platform host and the document decoder.
package core

import authplugin.ResultReply
import maps.RendererType

class PlatformHost(val context: Any?) {
    var initialized = false
    var handled: Boolean? = null

    fun onHandled(handled: Boolean) {
        this.handled = handled
    }

    fun onRendererReady(type: RendererType) {
        initialized = true
        pendingReply?.onResult(type)
        pendingReply = null
    }

    companion object {
        var pendingReply: ResultReply? = null
    }
}

fun interface DocumentDecoder {
    fun decode(bytes: ByteArray, readTime: Int): Any?
}
