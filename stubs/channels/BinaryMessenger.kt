// Stands in for the Flutter engine's binary messenger: delivers each message to the handler
// registered for its channel name (the Dart side) and hands that handler's reply back to the
// sender; with no handler registered the sender gets a null reply, as the engine gives.
package channels

import java.nio.ByteBuffer

open class BinaryMessenger {
    fun interface BinaryReply {
        fun reply(reply: ByteBuffer?)
    }

    fun interface BinaryMessageHandler {
        fun onMessage(message: ByteBuffer?, reply: BinaryReply)
    }

    private val handlers = HashMap<String, BinaryMessageHandler>()

    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?) {
        synchronized(handlers) {
            if (handler == null) handlers.remove(channel) else handlers[channel] = handler
        }
    }

    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
        val handler = synchronized(handlers) { handlers[channel] }
        if (handler == null) {
            callback?.reply(null)
            return
        }
        handler.onMessage(message) { reply -> callback?.reply(reply) }
    }
}
