package app.dispatch

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import channels.BasicMessageChannel
import handlers.ReplyHandler

/** The WebView chrome client that the Dart side drives; a JavaScript prompt is answered by Dart through [api]. */
open class WebChromeClientHost(val api: PigeonApi) : WebChromeClient(), PromptHandler {
    override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String?, result: JsPromptResult): Boolean {
        val registrar = api.registrar
        // As the WebView client's callbacks: only a registered host reaches Dart.
        if (registrar.instanceManager.containsInstance(this)) {
            val channelName = "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onJsPrompt"
            BasicMessageChannel(registrar.binaryMessenger, channelName, registrar.getCodec(), null)
                .send(listOf(this, view, url, message, defaultValue), ReplyHandler(0, { answer ->
                    DispatchLambda(0, this, result).invoke(CallResult(answer.getOrNull(), answer.exceptionOrNull()))
                }, channelName))
        }
        return true
    }
}

/** The pigeon API of the WebView chrome client: it reaches Dart through the registrar. */
class WebChromeClientApi(registrar: PigeonRegistrar) : PigeonApi(registrar)
