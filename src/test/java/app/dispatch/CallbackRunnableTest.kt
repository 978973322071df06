/*
 * Robolectric tests drive CallbackRunnable, whose first argument selects the callback that run()
 * performs on the remaining arguments. The effects are observed from outside: messages caught by
 * handlers on a BinaryMessenger, futures, Android shadows and logs. Work posted to the main looper
 * is flushed by idling that looper before the checks. The static mark set in the billing test is
 * cleared before that test's assertions run.
 */
package app.dispatch

import android.bluetooth.*
import android.bluetooth.le.ScanCallback
import android.graphics.*
import android.hardware.camera2.*
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.net.http.*
import android.os.*
import android.view.View
import android.webkit.*
import androidx.camera.camera2.adapter.p_2
import androidx.concurrent.futures.h_2
import api.ApiHandler
import billing.*
import ble.peripheral.*
import channel.MessageSender
import channels.BinaryMessenger
import codecs.StandardCodecs
import com.android.billingclient.api.BillingClient
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.stripe.stripeterminal.io.sentry.ILogger
import crash.CrashHandler
import handlers.ApiHandler2
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.*
import messaging.StandardMessageCodec
import messenger.MethodChannel
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import printing.PdfPrinter
import reply.ReplyMessage
import sdk.ContextProvider
import suggestedevents.ButtonClickTracker

@RunWith(RobolectricTestRunner::class)
class CallbackRunnableTest {
  /**
   * JUnit makes a new instance for each test method, so handlers registered here never carry over
   * between tests.
   */
  private val messenger = BinaryMessenger()

  /**
   * Decodes each message sent on the channel with the given codec, appends it to the returned list
   * and replies null so the sender is answered; the list is read after the call under test.
   */
  private fun dart(channel: String, codec: messaging.MessageCodec = StandardMessageCodec()) = ArrayList<Any?>().also { got ->
    messenger.setMessageHandler(channel) { message, reply -> got.add(codec.decodeMessage(message)); reply.reply(null) }
  }

  @Test
  fun webViewCallbacksReachDartWithTheirArgumentsOnlyForARegisteredHost() {
    val view = WebView(RuntimeEnvironment.getApplication())
    val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null }
    val error = object : WebResourceError() { override fun getErrorCode() = -2; override fun getDescription() = "" }
    // Each case pairs a kind with the callback name that ends its channel and the two arguments
    // that follow the view.
    val cases = listOf(
      Triple(0, "onFormResubmission", listOf(Message.obtain(), Message.obtain())),
      Triple(1, "onReceivedSslError", listOf(SslErrorHandler(), SslError(3, null as SslCertificate?, "u"))),
      Triple(2, "onReceivedRequestError", listOf(request, error)),
      Triple(3, "onReceivedHttpError", listOf(request, WebResourceResponse("text/plain", "utf-8", null))),
    )
    for ((kind, method, args) in cases) {
      val registrar = PigeonRegistrar(messenger)
      val host = WebViewClientHost(object : PigeonApi(registrar) {})
      val got = dart("dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method", registrar.getCodec())
      // Until the host is known to the instance manager, nothing may be sent.
      CallbackRunnable(kind, host, view, args[0], args[1]).run()
      assertEquals(method, 0, got.size)
      registrar.instanceManager.addHostCreatedInstance(host)
      CallbackRunnable(kind, host, view, args[0], args[1]).run()
      // After registration exactly one message arrives; decoded with the registrar's codec, it
      // must equal host, view and both arguments in that order.
      assertEquals(method, listOf(listOf(host, view) + args), got)
    }
  }

  @Test
  fun apiHandlersCompleteWithNullOrTheRuntimeException() {
    val failure = IllegalStateException("bad")
    val handled = ArrayList<Any?>()
    val bad = ReplyMessage()
    // The delegate records every message and throws only for the bad one, so one delegate serves
    // both outcomes.
    val delegate = ApiHandler.Delegate { m -> handled.add(m); if (m === bad) throw failure }
    for (fail in listOf(false, true)) {
      val message = if (fail) bad else ReplyMessage()
      val completers = listOf(h_2(), h_2())
      CallbackRunnable(ApiHandler(true, delegate), message, completers[0]).run()
      CallbackRunnable(ApiHandler2(true, delegate), message, completers[1]).run()
      for (c in completers) {
        // The exact thrown object must come back as the cause of the ExecutionException, not as a
        // wrapper.
        if (fail) assertSame(failure, assertThrows(ExecutionException::class.java) { c.future.get() }.cause)
        else assertEquals(null, c.future.get())
      }
    }
    // Two handler types times two messages gives four, so each run calls the delegate exactly
    // once.
    assertEquals(4, handled.size)
  }

  @Test
  fun billingQueriesGoThroughTheClientUnlessTheGuardMarksTheTask() {
    for ((kind, task) in listOf(6 to SkuQueryTask(BillingClient()), 7 to ProductQueryTask(BillingClient()))) {
      var done = 0
      // Kind 6 uses SkuQueryTask and kind 7 uses ProductQueryTask; ids gold and pro with type SUBS
      // must reach the client as subs:gold and subs:pro, and the completion runs once.
      CallbackRunnable(kind, task, Runnable { done++ }, IAPProductType.SUBS, arrayListOf("gold", "pro")).run()
      // Marking the task's class makes the next run skip both the query and its completion.
      CrashHandler.handleThrowable(task.javaClass, Exception())
      CallbackRunnable(kind, task, Runnable { done++ }, IAPProductType.SUBS, arrayListOf("more")).run()
      // The mark is cleared before the assertions, so a failed check cannot leave it set for later
      // iterations or tests.
      CrashHandler.reset()
      assertEquals(listOf("subs:gold", "subs:pro"), task.received)
      assertEquals(1, done)
    }
  }

  @Test
  fun bleScanRetryDeviceAndCharacteristicValue() {
    val adapter = BluetoothAdapter.getDefaultAdapter().apply { enable() }
    val scanner = BleScanner(adapter).apply { retryScheduled = true }
    val scan = object : ScanCallback() {}
    // Kind 13 must clear the pending retry and register the given scan callback with the LE
    // scanner.
    CallbackRunnable(13, scanner, emptyList<Any>(), null, scan).run()
    assertEquals(false, scanner.retryScheduled)
    assertSame(scan, shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single())
    val channel = "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel."
    val device = adapter.getRemoteDevice("00:11:22:33:44:55")
    shadowOf(device).setName("Band")
    val seen = dart(channel + "onScanResult", StandardCodecs.getCodec())
    // The id and info come first, then false, then the name set on the shadow device.
    CallbackRunnable(14, BleDeviceManager(BleCallbackChannel(messenger)), "id1", "info", device).run()
    assertEquals(listOf(listOf("id1", "info", false, "Band")), seen)
    val got = dart(channel + "onValueChanged", StandardCodecs.getCodec())
    val characteristic = BluetoothGattCharacteristic(UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"), 0, 0)
    val before = System.currentTimeMillis()
    CallbackRunnable(15, BleGattCallback(BleCallbackChannel(messenger)), ShadowBluetoothGatt.newInstance(device), characteristic, byteArrayOf(7, 9)).run()
    val (address, id, value, time) = got.single() as List<*>
    assertEquals(listOf("00:11:22:33:44:55", characteristic.uuid.toString(), listOf<Byte>(7, 9)), listOf(address, id, (value as ByteArray).toList()))
    // The two clock readings show that the timestamp is taken in milliseconds during the run.
    assertTrue(time as Long in before..System.currentTimeMillis())
  }

  @Test
  fun cameraCaptureCallbacksReachTheFrameworkCallback() {
    val seen = ArrayList<Any>()
    val callback = p_2(object : CameraCaptureSession.CaptureCallback() {
      override fun onCaptureCompleted(s: CameraCaptureSession, r: CaptureRequest, t: TotalCaptureResult) { seen.addAll(listOf(s, r, t)) }
      override fun onCaptureFailed(s: CameraCaptureSession, r: CaptureRequest, f: CaptureFailure) { seen.addAll(listOf(s, r, f)) }
    })
    val session = Shadow.newInstanceOf(CameraCaptureSessionImpl::class.java)
    val request = ReflectionHelpers.callConstructor(CaptureRequest::class.java)
    val result = TotalCaptureResultBuilder.newBuilder().build()
    val failure = CaptureFailure(request, 0, false, 1, 2L, null)
    CallbackRunnable(8, callback, session, request, result).run()
    CallbackRunnable(9, callback, session, request, failure).run()
    // Kinds 8 and 9 must hand the very same session, request and result or failure to the wrapped
    // callback, in that order.
    listOf(session, request, result, session, request, failure).forEachIndexed { i, o -> assertSame(o, seen[i]) }
  }

  @Test
  fun screenshotDrawsTheViewAndReleasesTheWaiter() {
    val canvas = Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
    val drawn = ArrayList<Canvas>()
    val view = object : View(RuntimeEnvironment.getApplication()) {
      override fun onDraw(c: Canvas) { drawn += c }
    }
    val latch = CountDownLatch(1)
    // Kind 10 draws onto exactly this canvas and then counts the latch down, which releases any
    // thread awaiting the screenshot.
    CallbackRunnable(10, view, canvas, ILogger { _, _ -> }, latch).run()
    assertEquals(listOf(canvas), drawn)
    assertEquals(0L, latch.count)
  }

  @Test
  fun suggestedEventIsLoggedAndProcessedUnlessOther() {
    ContextProvider.sdkInitialize(RuntimeEnvironment.getApplication())
    val view = JSONObject("""{"view":{"text":"x","childviews":[]}}""")
    for ((text, expected) in listOf(
      "Buy now" to listOf("prediction p1 = purchase", "event purchase for 'Buy now'"),
      "Hello" to listOf("prediction p1 = other"),
    )) {
      ShadowLog.clear()
      // A purchase prediction logs the prediction and then the event, while a prediction of other
      // logs only the prediction; the log is cleared on each pass.
      CallbackRunnable(11, view, text, ButtonClickTracker("MainActivity"), "p1").run()
      assertEquals(expected, ShadowLog.getLogsForTag("SuggestedEvents").map { it.msg })
    }
  }

  @Test
  fun messageSenderErrorReachesItsTarget() {
    val got = ArrayList<Any?>()
    val target = MessageSender { code: String?, message: String?, details: Any? -> got.addAll(listOf(code, message, details)) }
    MessageSender(target).error("E1", "failed", 7)
    // The error reaches the target through the main looper, so the looper is idled before the
    // check.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("E1", "failed", 7), got)
  }

  @Test
  fun pdfPagesAreRasterizedAtScaleThenCompletionIsPosted() {
    // Objects 2, 3 and 4 are pages 0, 1 and 2 in Kids order; page 2 has no MediaBox of its own and
    // inherits the parent's 400 by 300.
    val pdf = "%PDF-1.4\n1 0 obj <</Type /Pages /Kids [2 0 R 3 0 R 4 0 R] /MediaBox [0 0 400 300]>> endobj\n" +
      "2 0 obj <</Type /Page /Parent 1 0 R /MediaBox [0 0 612 792]>> endobj\n" +
      "3 0 obj <</Type /Page /Parent 1 0 R /MediaBox [0 0 200 100]>> endobj\n4 0 obj <</Type /Page /Parent 1 0 R>> endobj\n"
    val got = dart("printing")
    val printer = PdfPrinter(RuntimeEnvironment.getApplication(), MethodChannel(messenger, "printing"), 5)
    // Pages go out in the order 1, 0, 2 at scale 0.5: 200 by 100 gives 100 by 50, 612 by 792 gives
    // 306 by 396, and 400 by 300 gives 200 by 150. Each image holds four bytes per pixel, and an
    // end call follows.
    CallbackRunnable(99, printer, pdf.toByteArray(), arrayListOf(1, 0, 2), 0.5).run()
    // Bytes that are not a PDF produce no pages, only an end call carrying the error text.
    CallbackRunnable(99, printer, "not a pdf".toByteArray(), null, 1.0).run()
    shadowOf(Looper.getMainLooper()).idle()
    val calls = got.map { it as List<*> }.map { (method, args) -> (args as Map<*, *>).let {
      listOf(method, it["width"], it["height"], (it["image"] as ByteArray?)?.size, it["error"]) } }
    assertEquals(listOf(
      listOf("onPageRasterized", 100, 50, 100 * 50 * 4, null),
      listOf("onPageRasterized", 306, 396, 306 * 396 * 4, null),
      listOf("onPageRasterized", 200, 150, 200 * 150 * 4, null),
      listOf("onPageRasterEnd", null, null, null, null),
      listOf("onPageRasterEnd", null, null, null, "file not in PDF format or corrupted"),
    ), calls)
  }
}
