package callbacks

/** Callback of a WebView client call to Dart; kind 4 needs nothing from the reply. */
class ReplyCallback(val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {}
}
