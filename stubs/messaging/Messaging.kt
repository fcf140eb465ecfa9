// Stand-in for the platform channel's handler interfaces.
package messaging

import protocol.Codec

interface MessageHandler {
    fun onMessage(message: Any?, reply: Codec)
}

interface MessageReply {
    fun onKeyEventHandled(data: Any?)
}
