/*
 * Each WebViewClient callback here is handled by posting a runnable to a main-looper Handler
 * rather than working inline; the runnable carries this host, a kind number and the callback's
 * arguments. Because of the post, the work runs later on the main thread, so nothing it decides
 * can change what these methods return.
 */
package app.dispatch

import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.ClientCertRequest
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import dispatch.TaskRunnable

/** The WebView client that the Dart side drives; its callbacks reach Dart through [api]. */
open class WebViewClientHost(val api: PigeonApi) : WebViewClient() {
    /**
     * Bound to the main looper, so every posted runnable runs on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
        // The WebView waits for one of these two messages to be sent, so both go to the runnable.
        main.post(CallbackRunnable(0, this, view, dontResend, resend))
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        main.post(CallbackRunnable(1, this, view, handler, error))
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        main.post(CallbackRunnable(2, this, view, request, error))
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
        main.post(CallbackRunnable(3, this, view, request, response))
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        // TaskRunnable takes the host first and the kind second, the reverse of CallbackRunnable.
        main.post(TaskRunnable(this, 1, view, request))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        main.post(TaskRunnable(this, 2, view, request))
        // False lets the WebView load the URL itself before the posted task has run.
        return false
    }
}

/** The pigeon API of the WebView client: it reaches Dart through the registrar. */
class WebViewClientApi(registrar: PigeonRegistrar) : PigeonApi(registrar)
