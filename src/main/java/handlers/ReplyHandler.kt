package handlers

import channels.BasicMessageChannel
import errors.PigeonErrors

/** Hands the Dart side's reply on [channelName] (call [kind]) on to [callback] as a Result. */
class ReplyHandler(val kind: Int, val callback: (Result<Any?>) -> Unit, val channelName: String) : BasicMessageChannel.Reply {
    override fun reply(reply: Any?) = callback(PigeonErrors.replyResult(reply, channelName))
}
