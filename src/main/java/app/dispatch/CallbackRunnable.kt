/*
 * Runs one posted callback, chosen by the integer kind, and casts the four untyped args to the
 * types that branch expects. Kinds 0 to 3 forward WebViewClient events over a pigeon
 * BasicMessageChannel, but only while the host is still in the registrar's instance manager. Kinds
 * 4 and 5 run a delegate and complete a completer. Kinds 6 and 7 query billing details by
 * reflection, guarded by CrashHandler. Kinds 8 to 15 relay camera, screenshot, event-prediction,
 * messaging and BLE callbacks, and any other kind renders PDF pages. If an arg has the wrong type
 * for the chosen kind, run throws a ClassCastException.
 */
package app.dispatch

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanSettings
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.camera.camera2.adapter.p_2
import androidx.camera.core.impl.q_2
import androidx.concurrent.futures.h_2

import billing.BillingProxyHandler
import billing.BillingReflection
import billing.ProductQueryTask
import billing.SkuQueryTask
import ble.peripheral.BleDeviceManager
import ble.peripheral.BleGattCallback
import ble.peripheral.BleScanner
import codecs.StandardCodecs
import ble.BleReply
import callbacks.ReplyCallback
import channels.BasicMessageChannel
import channel.MessageSender
import crash.CrashHandler
import errors.PigeonErrors
import api.ApiHandler
import ml.ModelPredictor
import printing.PdfPrinter
import printing.PrintCompletionCallback
import handlers.ApiHandler2
import reply.ReplyAdapter
import reply.ReplyMessage
import handlers.ReplyHandler
import sdk.ContextProvider
import suggestedevents.ButtonClickTracker
import suggestedevents.EventFeatureExtractor
import suggestedevents.EventSuggestionLogger
import utility.AppUtils

import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.stripe.bbpos.bbdevice.r_2
import com.stripe.stripeterminal.io.sentry.ILogger
import com.stripe.stripeterminal.io.sentry.android.core.internal.util.ScreenshotUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch

import org.json.JSONObject

/** Runs one of several posted callbacks; [kind] selects which one and how the args are read. */
class CallbackRunnable(
  val kind: Int,
  val arg1: Any?,
  val arg2: Any?,
  val arg3: Any?,
  val arg4: Any?,
) : Runnable {

  /**
   * Builds a kind-4 runnable. arg3 is set to the empty map, which run never reads for this kind.
   */
  constructor(handler: ApiHandler, message: ReplyMessage, completer: h_2) :
    this(4, handler, message, Collections.EMPTY_MAP, completer)

  /**
   * Same as the kind-4 constructor but builds kind 5 around an ApiHandler2. Again arg3 is only a
   * placeholder.
   */
  constructor(handler: ApiHandler2, message: ReplyMessage, completer: h_2) :
    this(5, handler, message, Collections.EMPTY_MAP, completer)

  /**
   * Each branch casts its args before doing anything else. So the arg order must match what the
   * builder of this instance intended for its kind.
   */
  override fun run() {
    when (kind) {
      0 -> {
        val host = arg1 as WebViewClientHost
        val webView = arg2 as WebView
        val dontResend = arg3 as Message
        val resend = arg4 as Message
        val api = host.api
        val callback = ReplyCallback(4)
        val registrar = api.registrar
        // If the host is not registered, nothing is sent. The branch only builds a
        // missing-instance error value and returns.
        if (!registrar.instanceManager.containsInstance(host)) {
          PigeonErrors.createError(
            "missing-instance-error",
            "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.",
            ""
          )
        } else {
          // A new channel is built for each call from the registrar's own messenger and codec. The
          // list carries the host first, then the event's arguments.
          val messenger = registrar.binaryMessenger
          val codec = registrar.getCodec()
          BasicMessageChannel(
            messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null
          )
            .send(
              listOf(host, webView, dontResend, resend),
              ReplyAdapter(callback, 1)
            )
        }
      }

      // Uses the same pattern as kind 0, but the third and fourth args are the SslErrorHandler and
      // the SslError.
      1 -> {
        val host = arg1 as WebViewClientHost
        val webView = arg2 as WebView
        val handler = arg3 as SslErrorHandler
        val error = arg4 as SslError
        val api = host.api
        val callback = ReplyCallback(4)
        val registrar = api.registrar
        if (!registrar.instanceManager.containsInstance(host)) {
          PigeonErrors.createError(
            "missing-instance-error",
            "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.",
            ""
          )
        } else {
          val messenger = registrar.binaryMessenger
          val codec = registrar.getCodec()
          BasicMessageChannel(
            messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null
          )
            .send(
              listOf(host, webView, handler, error),
              ReplyAdapter(callback, 2)
            )
        }
      }

      // Uses the same pattern as kind 0, for a failed request: the last two args are the request
      // and its WebResourceError.
      2 -> {
        val host = arg1 as WebViewClientHost
        val webView = arg2 as WebView
        val request = arg3 as WebResourceRequest
        val error = arg4 as WebResourceError
        val api = host.api
        val callback = ReplyCallback(4)
        val registrar = api.registrar
        if (!registrar.instanceManager.containsInstance(host)) {
          PigeonErrors.createError(
            "missing-instance-error",
            "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.",
            ""
          )
        } else {
          val messenger = registrar.binaryMessenger
          val codec = registrar.getCodec()
          BasicMessageChannel(
            messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null
          )
            .send(
              listOf(host, webView, request, error),
              ReplyAdapter(callback, 28)
            )
        }
      }

      // Uses the same pattern as kind 0, for an HTTP error: the last two args are the request and
      // its WebResourceResponse.
      3 -> {
        val host = arg1 as WebViewClientHost
        val webView = arg2 as WebView
        val request = arg3 as WebResourceRequest
        val response = arg4 as WebResourceResponse
        val api = host.api
        val callback = ReplyCallback(4)
        val registrar = api.registrar
        if (!registrar.instanceManager.containsInstance(host)) {
          PigeonErrors.createError(
            "missing-instance-error",
            "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.",
            ""
          )
        } else {
          val messenger = registrar.binaryMessenger
          val codec = registrar.getCodec()
          BasicMessageChannel(
            messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null
          )
            .send(
              listOf(host, webView, request, response),
              ReplyAdapter(callback, 21)
            )
        }
      }

      4 -> {
        val handler = arg1 as ApiHandler
        val msg = arg2 as ReplyMessage
        val completer = arg4 as h_2
        // The completer gets null on success and c(e) on a RuntimeException. Any other Throwable
        // from handle propagates out of run.
        try {
          handler.delegate.handle(msg)
          completer.a(null)
        } catch (e: RuntimeException) {
          completer.c(e)
        }
      }

      5 -> {
        val handler = arg1 as ApiHandler2
        val msg = arg2 as ReplyMessage
        val completer = arg4 as h_2
        try {
          handler.delegate.handle(msg)
          completer.a(null)
        } catch (e: RuntimeException) {
          completer.c(e)
        }
      }

      6 -> {
        val task = arg1 as SkuQueryTask
        // Holds the task at first, so the crash check below is made against the task object before
        // the client is read from it.
        var billingClient: Any? = task
        val listenerClass = task.listenerClass
        val completionHandler = arg2 as Runnable
        val type = arg3 as InAppPurchaseUtils.IAPProductType
        val skuList = arg4 as ArrayList<*>
        // The whole branch is skipped once CrashHandler marks SkuQueryTask as crashing. A failure
        // anywhere inside is reported under that class.
        if (!CrashHandler.isObjectCrashing(SkuQueryTask::class.java)) {
          try {
            // A dynamic proxy implements the listener interface at runtime, since that interface
            // is only known through the task's listenerClass. BillingProxyHandler receives the
            // task and the completion handler.
            val listener = Proxy.newProxyInstance(
              listenerClass.classLoader,
              arrayOf(listenerClass),
              BillingProxyHandler(task, arrayOf<Any?>(completionHandler))
            )
            val skuDetailsParams = task.paramsBuilder.build(type, skuList)
            val billingClientClass = task.billingClientClass
            val queryMethod = task.querySkuDetailsMethod
            // If reading the client throws, the throwable is reported against the task. The
            // reflective query then still runs, with a null client.
            if (!CrashHandler.isObjectCrashing(billingClient)) {
              try {
                billingClient = task.billingClient
              } catch (e: Throwable) {
                CrashHandler.handleThrowable(billingClient, e)
                billingClient = null
              }
            } else {
              billingClient = null
            }
            // Calls the stored query method reflectively on the client, passing the params and the
            // proxy listener.
            BillingReflection.invoke(billingClientClass, queryMethod, billingClient, skuDetailsParams, listener)
          } catch (e: Throwable) {
            CrashHandler.handleThrowable(SkuQueryTask::class.java, e)
          }
        }
      }

      7 -> {
        val task = arg1 as ProductQueryTask
        var billingClient: Any? = task
        val listenerClass = task.listenerClass
        val completionHandler = arg2 as Runnable
        val type = arg3 as InAppPurchaseUtils.IAPProductType
        val productIds = arg4 as ArrayList<*>
        // Mirrors kind 6 but is guarded under ProductQueryTask.
        if (!CrashHandler.isObjectCrashing(ProductQueryTask::class.java)) {
          try {
            val listener = Proxy.newProxyInstance(
              listenerClass.classLoader,
              arrayOf(listenerClass),
              BillingProxyHandler(task, arrayOf<Any?>(completionHandler))
            )
            val productDetailsParams = task.getProductDetailsParams(type, productIds)
            // Unlike kind 6, a null params result skips the reflective query entirely, and the
            // proxy listener is never handed to the client.
            if (productDetailsParams != null) {
              val billingClientClass = task.billingClientClass
              val queryMethod = task.queryProductDetailsMethod
              if (!CrashHandler.isObjectCrashing(billingClient)) {
                try {
                  billingClient = task.billingClient
                } catch (e: Throwable) {
                  CrashHandler.handleThrowable(billingClient, e)
                  billingClient = null
                }
              } else {
                billingClient = null
              }
              BillingReflection.invoke(billingClientClass, queryMethod, billingClient, productDetailsParams, listener)
            }
          } catch (e: Throwable) {
            CrashHandler.handleThrowable(ProductQueryTask::class.java, e)
          }
        }
      }

      // arg1 is cast to q_2 and then cast again to p_2 before its a field receives the completed
      // capture.
      8 -> {
        val captureCallback = arg1 as q_2
        val session = arg2 as CameraCaptureSession
        val request = arg3 as CaptureRequest
        val result = arg4 as TotalCaptureResult
        (captureCallback as p_2).a.onCaptureCompleted(session, request, result)
      }

      // Does the same as kind 8 for a failed capture, passing the CaptureFailure on.
      9 -> {
        val captureCallback = arg1 as q_2
        val session = arg2 as CameraCaptureSession
        val request = arg3 as CaptureRequest
        val failure = arg4 as CaptureFailure
        (captureCallback as p_2).a.onCaptureFailed(session, request, failure)
      }

      // Casts the view, canvas, logger and latch and passes them, in that order, to
      // ScreenshotUtils.b.
      10 -> {
        ScreenshotUtils.b(
          arg1 as View,
          arg2 as Canvas,
          arg3 as ILogger,
          arg4 as CountDownLatch
        )
      }

      11 -> {
        val viewData = arg1 as JSONObject
        val buttonText = arg2 as String
        val tracker = arg3 as ButtonClickTracker
        val pathId = arg4 as String
        // The branch is skipped while ButtonClickTracker is marked as crashing.
        if (!CrashHandler.isObjectCrashing(ButtonClickTracker::class.java)) {
          try {
            // The inner catch swallows every Exception. Only other Throwables reach the outer
            // handler and CrashHandler.
            try {
              // The app name is lowercased with the default locale before feeding both feature
              // builders, so both get the same casing.
              val appName = AppUtils.getAppName(ContextProvider.getApplicationContext()).lowercase(Locale.getDefault())
              val denseFeatures = EventFeatureExtractor.getDenseFeatures(viewData, appName)
              val textFeature = EventFeatureExtractor.getTextFeature(buttonText, tracker.activityName, appName)
              // Without dense features, no prediction is made and nothing is logged for pathId.
              if (denseFeatures != null) {
                val predictions = ModelPredictor.predict(
                  ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                  arrayOf(denseFeatures),
                  arrayOf(textFeature)
                )
                if (predictions != null) {
                  // Only one feature row was passed in, so only the first prediction is read.
                  val predictedEvent = predictions[0]
                  EventSuggestionLogger.addPrediction(pathId, predictedEvent)
                  // Every prediction is logged for pathId, but only a label other than "other"
                  // goes on to processPredictedResult.
                  if (predictedEvent != "other") {
                    EventFeatureExtractor.processPredictedResult(predictedEvent, buttonText, denseFeatures)
                  }
                }
              }
            } catch (e: Exception) {
              // A failed prediction is ignored.
            }
          } catch (e: Throwable) {
            CrashHandler.handleThrowable(ButtonClickTracker::class.java, e)
          }
        }
      }

      // Reports an error through the sender's target, which is cast to MessageSender, with arg4
      // passed on as the details value.
      12 -> {
        val sender = arg1 as MessageSender
        val errorCode = arg2 as String?
        val errorMessage = arg3 as String?
        (sender.target as MessageSender).error(errorCode, errorMessage, arg4)
      }

      13 -> {
        val scanner = arg1 as BleScanner
        val filters = arg2 as List<*>
        val scanSettings = arg3 as ScanSettings?
        val scanCallback = arg4 as ScanCallback
        // Runs as a delayed retry. The flag is cleared first, so the scanner no longer sees a
        // retry as pending when startScan is called.
        Log.d("UniversalBlePlugin", "Retrying scan after delay")
        scanner.retryScheduled = false
        // Restarts with the same filters, settings and callback that were captured when the retry
        // was scheduled.
        scanner.startScan(filters, scanSettings, scanCallback)
      }

      14 -> {
        val manager = arg1 as BleDeviceManager
        val deviceId = arg2 as String?
        val info = arg3 as String?
        val device = arg4 as BluetoothDevice
        val channel = manager.callbackChannel
        // deviceId is forced non-null with !!, so a null id throws a NullPointerException here.
        // The device name is read when this runs.
        channel.notifyDevice(deviceId!!, info, false, device.name, BleReply(20))
      }

      15 -> {
        val gattCallback = arg1 as BleGattCallback
        val gatt = arg2 as BluetoothGatt
        val characteristic = arg3 as BluetoothGattCharacteristic
        val value = arg4 as ByteArray
        val flutterApi = gattCallback.callbackChannel
        // If the callback has no channel, the value change is dropped.
        if (flutterApi != null) {
          val address = gatt.device.address
          val characteristicId = characteristic.uuid.toString()
          // The timestamp records when this runnable runs on its thread, not when the
          // characteristic value first arrived.
          val timestamp: Long = System.currentTimeMillis()
          val callback = BleReply(4)
          val channelName = "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel.onValueChanged"
          // The channel uses the shared standard codec rather than a registrar codec. The list
          // order is address, characteristic UUID string, raw bytes, then timestamp.
          BasicMessageChannel(
            flutterApi.binaryMessenger,
            channelName,
            StandardCodecs.getCodec(),
            null
          )
            .send(listOf<Any?>(address, characteristicId, value, timestamp), ReplyHandler(13, callback, channelName))
        }
      }

      else -> {
        // Any kind not matched above lands here. It writes the PDF bytes to a cache temp file,
        // opens them with PdfRenderer, renders each chosen page to a scaled bitmap and posts its
        // pixels to the main thread. It then posts completion with an error message, or null on
        // success.
        val printer = arg1 as PdfPrinter
        val document = arg2 as ByteArray
        val pages = arg3 as ArrayList<*>?
        val scale = arg4 as Double
        var error: String?
        try {
          val tempFile = File.createTempFile("printing", null, printer.context.cacheDir)
          try {
            FileOutputStream(tempFile).use { it.write(document) }
          } catch (e: IOException) {
            // A failed write deletes the partial file before the IOException reaches the outer
            // catch.
            tempFile.delete()
            throw e
          }
          val fileInputStream = FileInputStream(tempFile)
          // dup gives the renderer its own descriptor, separate from the stream's, so closing one
          // does not close the other.
          val fileDescriptor = ParcelFileDescriptor.dup(fileInputStream.fd)
          // A document the renderer can't read closes both descriptors; the file goes either way.
          val renderer = try {
            PdfRenderer(fileDescriptor)
          } catch (e: IOException) {
            fileDescriptor.close()
            fileInputStream.close()
            throw e
          } finally {
            // The temp file is unlinked as soon as opening succeeds or fails. The open descriptors
            // keep its data readable until they are closed.
            if (!tempFile.delete()) {
              Log.e("PDF", "Unable to delete temporary file")
            }
          }
          // With a page list, only those indices are rendered, in list order: for example, [2, 0]
          // renders page 2 and then page 0. With null, every page from 0 to pageCount minus 1 is
          // rendered.
          val pageCount = pages?.size ?: renderer.pageCount

          for (pageIndex in 0 until pageCount) {
            val page = renderer.openPage(if (pages == null) pageIndex else pages[pageIndex] as Int)
            // Sizes are truncated toward zero. For example, a 612 by 792 page at scale 1.5 gives
            // 918 by 1188, and the matrix applies the same scale when drawing.
            val scaledWidth = (page.width * scale).toInt()
            val scaledHeight = (page.height * scale).toInt()
            val matrix = Matrix()
            matrix.setScale(scale.toFloat(), scale.toFloat())
            // A fresh bitmap is made for each page, at that page's own scaled size, so pages of
            // different sizes keep their proportions.
            val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // Each page is closed before the next openPage, because the renderer keeps only one
            // page open at a time.
            page.close()
            // 4 bytes per pixel matches ARGB_8888, so copyPixelsToBuffer fills the buffer exactly:
            // 918 × 4 × 1188 = 4,362,336 bytes.
            val byteBuffer = ByteBuffer.allocate(scaledWidth * 4 * scaledHeight)
            bitmap.copyPixelsToBuffer(byteBuffer)
            // The pixels now live in byteBuffer, so the bitmap is recycled right away rather than
            // kept for each page.
            bitmap.recycle()
            // Each page is posted on its own to the main looper, in render order. The completion
            // post below is queued after all of them.
            Handler(Looper.getMainLooper())
              .post(r_2(printer, byteBuffer, scaledWidth, scaledHeight))
          }

          // The renderer is closed only after every page has been closed, and the stream is closed
          // after it.
          renderer.close()
          fileInputStream.close()
          // A null error tells PrintCompletionCallback that rendering finished.
          error = null
        } catch (e: IOException) {
          e.printStackTrace()
          // Only IOException is caught here. Its message becomes the error passed to completion.
          error = e.message
        }

        // Completion is posted even after a failure, so the main thread always hears back once.
        Handler(Looper.getMainLooper())
          .post(PrintCompletionCallback(printer, error, 0))
      }
    }
  }
}
