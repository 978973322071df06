/*
 * Launches MainActivity under Robolectric and drives its channel hosts end to end. A WebView load
 * request and a JavaScript prompt each go out to a fake Dart handler on the messenger. A GATT
 * write from a client goes to Dart and comes back as the response the client receives. Handlers
 * answer in the pigeon reply format, and the main looper is idled so posted work finishes before
 * the asserts.
 */
package app

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.net.Uri
import android.os.Looper
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebResourceRequest
import android.webkit.WebView
import codecs.StandardCodecs
import messaging.MessageCodec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.UUID

/** The start: README runs the first two to launch the app and to drive one job from it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(): MainActivity {
        // Sends Robolectric's captured log output to standard output, so the activity's log lines
        // show in the test run.
        ShadowLog.stream = System.out
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    // The Dart side of a channel: records each decoded message and answers with [reply].
    private fun MainActivity.dart(channel: String, reply: Any?, received: MutableList<Any?>, codec: MessageCodec = StandardCodecs.getCodec()) =
        messenger.setMessageHandler(channel) { message, answer ->
            received += codec.decodeMessage(message)
            // replyResult reads a one-element list as a success, with reply as the returned value.
            answer.reply(codec.encodeMessage(listOf(reply)))
        }

    @Test
    fun starts() {
        val activity = start()
        assertNotNull(activity.peripheral.delegate)
        // The registered WebView client host reaches Dart when a page asks to load.
        val received = mutableListOf<Any?>()
        val host = activity.webViewClient
        // The host's own codec is used, so the message decodes back to the same host, view and
        // request objects.
        activity.dart("dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", null, received, host.api.registrar.getCodec())
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.org/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val webView = WebView(activity)
        host.shouldOverrideUrlLoading(webView, request)
        // Idling the main looper runs the posted work, so the exchange with the handler completes
        // before asserting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(host, webView, request), received.single())
    }

    @Test
    fun answersAGattWriteFromAClient() {
        val activity = start()
        val received = mutableListOf<Any?>()
        activity.dart("dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.onWriteRequest",
            listOf(byteArrayOf(9), null, null), received)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        val characteristic = BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0)
        // Request id 1, no prepared write, a response needed, offset 0 and value 1, 2.
        activity.gattServerCallback.onCharacteristicWriteRequest(device, 1, characteristic, false, true, 0, byteArrayOf(1, 2))
        shadowOf(Looper.getMainLooper()).idle()
        println("Dart received ${received.map { (it as List<*>).map { v -> if (v is ByteArray) v.toList() else v } }}, the client got ${shadowOf(activity.peripheral.delegate).responses.map { it.toList() }}")
        // Only the first three fields are checked: device address, characteristic UUID and offset.
        assertEquals(listOf(device.address, characteristic.uuid.toString(), 0L), (received.single() as List<*>).take(3))
        assertArrayEquals(byteArrayOf(9), shadowOf(activity.peripheral.delegate).responses.single())
    }

    @Test
    fun answersAJavaScriptPromptFromDart() {
        val activity = start()
        val host = activity.webChromeClient
        val codec = host.api.registrar.getCodec()
        val view = WebView(activity)
        val outcomes = mutableListOf<Any?>()
        // The replies are a value, a null value and a three-element error list, which replyResult
        // reads as a failure. Only the first is expected to confirm the prompt; the other two
        // cancel it.
        for (reply in listOf(listOf("yes"), listOf(null), listOf("error", "failed", null))) {
            val received = mutableListOf<Any?>()
            activity.messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onJsPrompt") { message, answer ->
                received += codec.decodeMessage(message)
                answer.reply(codec.encodeMessage(reply))
            }
            val prompt = JsPromptResult { outcomes.add((it as JsPromptResult).stringResult) }
            // onJsPrompt is expected to claim every prompt by returning true.
            assertEquals(true, host.onJsPrompt(view, "https://example.org/", "Name?", "me", prompt))
            if (shadowOf(prompt as JsResult).wasCancelled()) outcomes.add("cancelled")
            assertEquals(listOf(host, view, "https://example.org/", "Name?", "me"), received.single())
        }
        assertEquals(listOf("yes", "cancelled", "cancelled"), outcomes)
    }
}
