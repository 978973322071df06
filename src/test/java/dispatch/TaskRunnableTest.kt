/*
 * Runs TaskRunnable over many kinds, each built from a target, a kind number and arguments, and
 * checks what each run sends to Dart or calls back. Channel messages go through the shared
 * BinaryMessenger, where the dart helper decodes each message and records it in received. JUnit
 * builds a new instance per test method, so both start empty every time. CrashHandler keeps global
 * state, so it is reset after every test, and the billing test also clears the static
 * BillingClient.purchases map itself.
 */
package dispatch

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattService
import android.net.Uri
import android.os.Bundle
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.camera.core.impl.a_2
import androidx.camera.core.impl.z_2
import androidx.lifecycle.LiveData
import androidx.fragment.app.E0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.o
import androidx.lifecycle.Observer
import app.dispatch.PigeonApi
import app.dispatch.PigeonRegistrar
import app.dispatch.WebViewClientHost
import billing.BillingClientProxy
import billing.BillingClientWrapper
import billing.ProductQueryTask
import billing.SkuQueryTask
import ble.peripheral.BleCallbackChannel
import ble.peripheral.BleDeviceManager
import ble.peripheral.BleGattCallback
import channels.BinaryMessenger
import com.android.billingclient.api.BillingClient
import com.facebook.FacebookException
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.facebook.login.E_2
import com.facebook.login.b_2
import com.facebook.login.p_2
import crash.CrashHandler
import messaging.MessageCodec
import messaging.StandardMessageCodec
import messenger.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt
import java.util.UUID
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val messenger = BinaryMessenger()
    private val received = ArrayList<Pair<String, Any?>>()

    /** The Dart side: records each message on [name] and replies with no value. */
    private fun dart(name: String, codec: MessageCodec = StandardMessageCodec()) =
        messenger.setMessageHandler(name) { message, reply ->
            received += name to codec.decodeMessage(message)
            reply.reply(codec.encodeMessage(listOf<Any?>(null)))
        }

    /**
     * Crash marks would otherwise carry into later tests; the billing test needs its classes to
     * start unmarked.
     */
    @After
    fun resetGuard() = CrashHandler.reset()

    @Test
    fun methodCallAndServiceAddedReachDart() {
        dart("plugin")
        // Kind 0 sends the method name and its argument list on the "plugin" channel, which the
        // recorder decodes as a two-element list.
        TaskRunnable(MethodChannel(messenger, "plugin"), 0, "start", listOf(1L, "a")).run()
        val added = "dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.onServiceAdded"
        dart(added)
        val service = BluetoothGattService(UUID.randomUUID(), 0)
        // Here the number 20 comes last, and it does not reach Dart: the message holds only the
        // service UUID as a string and "failed".
        TaskRunnable(BleDeviceManager(BleCallbackChannel(messenger)), service, "failed", 20).run()
        assertEquals(listOf("plugin" to listOf("start", listOf(1L, "a")), added to listOf(service.uuid.toString(), "failed")), received)
    }

    @Test
    fun webViewClientCallbacksReachDartOnlyForRegisteredHost() {
        val registrar = PigeonRegistrar(messenger)
        val host = WebViewClientHost(object : PigeonApi(registrar) {})
        val webView = WebView(RuntimeEnvironment.getApplication())
        // Only an instance is needed, so every member returns a fixed value or does nothing.
        val cert = object : ClientCertRequest() {
            override fun getKeyTypes() = null
            override fun getPrincipals() = null
            override fun getHost() = "h"
            override fun getPort() = 1
            override fun proceed(k: java.security.PrivateKey?, c: Array<java.security.cert.X509Certificate>?) {}
            override fun ignore() {}
            override fun cancel() {}
        }
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.EMPTY
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val names = listOf("onReceivedClientCertRequest", "requestLoading").map { "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$it" }
        // These recorders decode with the registrar's codec, not the standard one.
        names.forEach { dart(it, registrar.getCodec()) }
        // Kind 1 sends the client certificate request and kind 2 the resource request, each
        // together with the WebView.
        val tasks = listOf(TaskRunnable(host, 1, webView, cert), TaskRunnable(host, 2, webView, request))
        tasks.forEach { it.run() }
        // Nothing is sent while the host is not in the registrar's instance manager.
        assertEquals(emptyList<Any>(), received)
        registrar.instanceManager.addHostCreatedInstance(host)
        tasks.forEach { it.run() }
        // The expected lists hold the very host, WebView and request objects, none of which
        // overrides equals, so decoding must give back the instances that were sent.
        assertEquals(listOf(names[0] to listOf(host, webView, cert), names[1] to listOf(host, webView, request)), received)
    }

    @Test
    fun readinessPicksOneRunnable() {
        // Each pass expects a ready handler to run the first runnable and an unready one the
        // second, for both kind 4 and kind 6.
        for (ready in listOf(true, false)) {
            val ran = ArrayList<Boolean>()
            val first = Runnable { ran += true }
            val second = Runnable { ran += false }
            TaskRunnable(api.ApiHandler(ready) {}, 4, first, second).run()
            TaskRunnable(handlers.ApiHandler2(ready) {}, 6, first, second).run()
            assertEquals(listOf(ready, ready), ran)
        }
    }

    @Test
    fun billingQueriesSkipGuardedClassesAndRouteErrorsToGuard() {
        // The static map gives the purchase that a subs query should record.
        BillingClient.purchases["subs"] = listOf("subscription")
        val context = RuntimeEnvironment.getApplication()
        // guarded class, and a task over a client with what the client answered
        val cases = listOf(
            BillingClientProxy::class.java to { client: Any ->
                val wrapper = BillingClientWrapper(client)
                // A String client goes into the ref as is, so the task meets an object that is not
                // a billing client; otherwise the ref holds the wrapper.
                val ref = Ref.ObjectRef<Any>().apply { element = if (client is String) client else wrapper }
                TaskRunnable(ref, 7, BillingClientVersion.V5_V7, context) to wrapper.productQuery.received
            },
            SkuQueryTask::class.java to { client: Any -> SkuQueryTask(client).let { TaskRunnable(it, 8, IAPProductType.SUBS, Runnable {}) to it.received } },
            ProductQueryTask::class.java to { client: Any -> ProductQueryTask(client).let { TaskRunnable(it, 9, IAPProductType.SUBS, Runnable {}) to it.received } },
        )
        // For each case, a normal run records the purchase, a run after the guarded class is
        // marked crashing records nothing, and a run over a String client marks the class
        // crashing.
        for ((guarded, build) in cases) {
            val (task, answers) = build(BillingClient())
            task.run()
            assertEquals(listOf("subscription"), answers)
            CrashHandler.handleThrowable(guarded, RuntimeException())
            val (skipped, none) = build(BillingClient())
            skipped.run()
            assertEquals(emptyList<Any>(), none)
            CrashHandler.reset()
            build("not a billing client").first.run()
            assertTrue(CrashHandler.isObjectCrashing(guarded))
        }
        BillingClient.purchases.clear()
    }

    @Test
    fun cameraErrorWinsAndFirstMatchingCameraLosesObserver() {
        val calls = ArrayList<Any>()
        // The callback records either the error or the result list, so calls shows which branch
        // each run took.
        val callback = a_2(object : a_2.Callback {
            override fun onError(error: Throwable) { calls += error }
            override fun f(results: List<*>) { calls += results }
        })
        val error = IllegalStateException()
        // A non-null error wins: kind 10 reports only the error and drops listOf(1); with a null
        // error it passes the results on.
        TaskRunnable(error, 10, callback, listOf(1)).run()
        TaskRunnable(null, 10, callback, listOf(2)).run()
        assertEquals(listOf<Any>(error, listOf(2)), calls)

        val observer = Observer<Any?> {}
        // All three LiveData share one observer, so hasObservers shows which of them lost it.
        val states = List(3) { LiveData<Any?>().apply { observeForever(observer) } }
        val cameras = arrayListOf(z_2("0", states[0]), z_2("1", states[1]), z_2("1", states[2]))
        // Both the second and third cameras have id "1", yet only the first match is expected to
        // drop the observer.
        TaskRunnable(cameras, 11, "1", observer).run()
        assertEquals(listOf(true, false, true), states.map { it.hasObservers() })
    }

    @Test
    fun popReadsOutgoingFragmentsCallback() {
        // Counts reads of its enter transition callback, which shows which fragment was asked.
        class Tracked : Fragment() {
            var reads = 0
            override fun getEnterTransitionCallback() = super.getEnterTransitionCallback().also { reads++ }
        }
        for (pop in listOf(true, false)) {
            val incoming = Tracked()
            val outgoing = Tracked()
            TaskRunnable(E0_2(incoming), 14, E0_2(outgoing), o(pop)).run()
            // With pop true only the outgoing fragment's callback is read; otherwise only the
            // incoming one's.
            assertEquals(if (pop) listOf(0, 1) else listOf(1, 0), listOf(incoming.reads, outgoing.reads))
        }
    }

    @Test
    fun loginHandlersReportExceptions() {
        val qCalls = ArrayList<Any?>()
        // Records the error message, or the token when there is no error, and throws on success so
        // the error path shows up.
        val web = object : b_2() {
            override fun q(request: p_2, values: Bundle?, error: FacebookException?) {
                qCalls += error?.message ?: values?.getString("token")
                if (error == null) throw FacebookException("q failed")
            }
        }
        TaskRunnable(web, 16, p_2(), Bundle().apply { putString("error", "denied") }).run()
        TaskRunnable(web, 16, p_2(), Bundle().apply { putString("token", "t") }).run()
        // The third entry is the throw from q passed back into q as its error; that call records
        // "q failed" and does not throw again.
        assertEquals(listOf("denied", "t", "q failed"), qCalls)

        val request = p_2()
        val extras = Bundle().apply { putInt("error_code", 190); putString("error_type", "OAuth"); putString("error_message", "expired") }
        // Kind 17 reports the error type, the message and the code as a string, taken from the
        // error_type, error_message and error_code extras.
        TaskRunnable(E_2(), 17, request, extras).run()
        assertEquals(listOf("OAuth", "expired", "190"), request.outcome)
        val failing = object : E_2() {
            override fun p(request: p_2, extras: Bundle) = throw FacebookException("no token")
        }
        // When p throws, the outcome keeps only the exception's message; type and code are null.
        TaskRunnable(failing, 17, request, Bundle()).run()
        assertEquals(listOf(null, "no token", null), request.outcome)
    }

    @Test
    fun missingDisconnectClosesGattThenNotifiesDart() {
        val onConnectionChanged = "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel.onConnectionChanged"
        dart(onConnectionChanged)
        val address = "00:11:22:33:44:55"
        val gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address))
        val callback = BleGattCallback(BleCallbackChannel(messenger))
        callback.pendingDisconnects.add(gatt)
        // Two runs must still give a single onConnectionChanged message, carrying false and null.
        repeat(2) { TaskRunnable(callback, 21, address, gatt).run() }
        assertTrue(shadowOf(gatt).isClosed)
        assertEquals(listOf(onConnectionChanged to listOf(address, false, null)), received)
    }
}
