// Stands in for the Flutter engine's basic message channel: encodes a message with its codec,
// sends it over the binary messenger under the channel's name and decodes the reply for the
// sender's callback.
package channels

import messaging.MessageCodec

class BasicMessageChannel(
    val messenger: BinaryMessenger,
    val name: String,
    val codec: MessageCodec,
    taskQueue: Any?
) {
    fun interface Reply {
        fun reply(reply: Any?)
    }

    fun send(message: Any?, callback: Reply?) {
        messenger.send(
            name,
            codec.encodeMessage(message),
            callback?.let { BinaryMessenger.BinaryReply { reply -> it.reply(codec.decodeMessage(reply)) } }
        )
    }
}
