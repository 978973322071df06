// Stands in for the Flutter engine's method channel: a call goes over the binary messenger under
// the channel's name as the encoded list [method, arguments]; the decoded reply goes to the result.
package messenger

import channels.BinaryMessenger
import messaging.MessageCodec
import messaging.StandardMessageCodec

class MethodChannel(
    val messenger: BinaryMessenger,
    val name: String,
    val codec: MessageCodec = StandardMessageCodec()
) {
    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    }

    fun invokeMethod(method: String, arguments: Any?, callback: Result?) {
        messenger.send(
            name,
            codec.encodeMessage(listOf(method, arguments)),
            callback?.let { BinaryMessenger.BinaryReply { reply -> it.success(codec.decodeMessage(reply)) } }
        )
    }
}
