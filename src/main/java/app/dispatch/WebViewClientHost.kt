package app.dispatch

import android.webkit.WebViewClient

/** The WebView client that the Dart side drives; its callbacks reach Dart through [api]. */
open class WebViewClientHost(val api: PigeonApi) : WebViewClient()
