package reply

import channels.BasicMessageChannel
import errors.PigeonErrors

/** Hands the Dart side's reply to a WebView callback [kind] on to [callback] as a Result. */
class ReplyAdapter(val callback: (Result<Any?>) -> Unit, val kind: Int) : BasicMessageChannel.Reply {
    override fun reply(reply: Any?) = callback(PigeonErrors.replyResult(reply, "WebViewClient callback $kind"))
}
