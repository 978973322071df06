/*
 * Wraps one deferred action as a Runnable: the constructors store a target, two arguments and an
 * integer kind, and run casts those three objects to the types that kind expects and performs a
 * single action. The kinds cover several areas: sending web view and Bluetooth callbacks over
 * message channels, loading an emoji font through a provider with a caller-supplied executor,
 * choosing one of two runnables by a readiness flag, and reflective billing queries guarded by a
 * crash handler. The rest finish camera, text menu, fragment transition, login, device update and
 * frame tracking steps. All four values are read-only after construction, so what run does is
 * decided entirely by the constructor call. A stored object that does not match its kind makes a
 * cast in run throw.
 */
package dispatch

import errors.PigeonErrors

import messenger.MethodChannel

import channels.BasicMessageChannel

import dispatcher.ApiDispatcher

import core.LifecycleSource
import reply.ReplyAdapter

import callbacks.ReplyCallback

import emoji.FontProviderConfig

import fontrequest.FontRequestCallback
import fontrequest.FontRequestLoader
import fontrequest.FontRequestWorker

import fontconfig.FontProviderLookup

import support.LoadCallback

import handlers.ReplyHandler
import codecs.StandardCodecs

import api.ApiEntry
import api.ApiHandler

import handlers.ApiHandler2

import billing.BillingClientProxy
import billing.BillingClientRunnable
import billing.BillingClientWrapper
import billing.BillingListenerHandler
import billing.BillingProxyHandler
import billing.BillingReflection
import billing.ProductQueryTask
import billing.SkuQueryTask

import app.dispatch.WebViewClientHost

import ble.peripheral.BleDeviceManager
import ble.peripheral.BleGattCallback
import ble.peripheral.BleLogger
import ble.BleReply
import ble.peripheral.GattStatusMapper

import crash.CrashHandler

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.camera.core.impl.z_2
import androidx.compose.foundation.text.contextmenu.internal.o
import androidx.compose.foundation.text.contextmenu.internal.r_2
import androidx.fragment.app.E0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.y0_2
import androidx.lifecycle.Observer

import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.facebook.login.E_2
import com.facebook.login.p_2
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController
import com.stripe.stripeterminal.io.sentry.android.core.ActivityFramesTracker

import java.lang.reflect.Proxy
import java.util.Hashtable
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks, selected by [kind], on the stored target and arguments.
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch of run; values 0 to 20 each have their own branch, and any other value
     * falls through to the final Bluetooth branch.
     */
    @JvmField
    val kind: Int
    /**
     * Receiver of the chosen action; its required type depends on kind, so a target and kind must
     * be created together.
     */
    @JvmField
    val target: Any?
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?

    constructor(target: Any?, kind: Int, arg1: Any?, arg2: Any?) {
        // Each parameter goes into the field of the same name, so arg1 and arg2 reach run in the
        // order the caller gave them.
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * This form takes arg2 before a string arg1 and puts kind last, but fills the same fields, so
     * run cannot tell which constructor built the task.
     */
    constructor(target: Any?, arg2: Any?, arg1: String?, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg2 = arg2
        this.arg1 = arg1
    }

    /**
     * Dispatches on kind; result is a scratch slot used by the billing and camera branches to
     * carry a looked-up value to a later call within the same branch.
     */
    override fun run() {
        var result: Any? = null
        when (kind) {
            // Invokes the method named by arg1 with arg2 as its argument and a null result
            // handler, so any reply is not observed here.
            0 -> {
                (target as MethodChannel).invokeMethod(arg1 as String, arg2, null)
            }
            // Forwards a client certificate request as a list of client, web view and request, but
            // only when the instance manager still contains this client; otherwise no channel is
            // created and nothing is sent.
            1 -> {
                val client = target as WebViewClientHost
                val webView = arg1 as WebView
                val request = arg2 as ClientCertRequest
                val api = client.api
                val callback = ReplyCallback(4)
                val registrar = api.registrar
                if (!registrar.instanceManager.containsInstance(client)) {
                    PigeonErrors.createError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.binaryMessenger
                    val codec = registrar.getCodec()
                    BasicMessageChannel(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                        codec,
                        null
                    ).send(listOf(client, webView, request), ReplyAdapter(callback, 25))
                }
            }
            // Same flow as kind 1 for a resource loading request, on its own channel name and with
            // ReplyAdapter kind 26 instead of 25.
            2 -> {
                val client = target as WebViewClientHost
                val webView = arg1 as WebView
                val request = arg2 as WebResourceRequest
                val api = client.api
                val callback = ReplyCallback(4)
                val registrar = api.registrar
                if (!registrar.instanceManager.containsInstance(client)) {
                    PigeonErrors.createError(
                        "missing-instance-error",
                        "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.",
                        ""
                    )
                } else {
                    val messenger = registrar.binaryMessenger
                    val codec = registrar.getCodec()
                    BasicMessageChannel(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                        codec,
                        null
                    ).send(listOf(client, webView, request), ReplyAdapter(callback, 26))
                }
            }
            // Starts an emoji font load: finds the provider for the config's context, gives the
            // executor to the loader, then starts loading with a callback that wraps both the load
            // callback and the executor.
            3 -> {
                val config = target as FontProviderConfig
                val loadCallback = arg1 as LoadCallback
                val executor = arg2 as ThreadPoolExecutor
                try {
                    // A missing provider becomes an exception so it reaches the same failure path
                    // as any other error in this block.
                    val holder = FontProviderLookup.find(config.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = holder.loader as FontRequestLoader
                    // The executor is assigned under the loader's lock and before load is called,
                    // so the loader already holds it when loading begins.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (holder.loader as FontRequestWorker).load(FontRequestCallback(loadCallback, executor))
                } catch (error: Throwable) {
                    // Any failure is reported once through onFailed, and the executor passed in is
                    // then shut down.
                    loadCallback.onFailed(error)
                    executor.shutdown()
                }
            }
            // Runs arg1 when the handler reports ready and arg2 otherwise; exactly one of the two
            // runnables runs, on the current thread.
            4 -> {
                val handler = target as ApiHandler
                val firstRun = arg1 as Runnable
                val secondaryRun = arg2 as Runnable
                if (handler.isReady) {
                    firstRun.run()
                } else {
                    secondaryRun.run()
                }
            }
            // Passes the entry and the map entry to the dispatcher unchanged.
            5 -> {
                (target as ApiDispatcher).dispatch(arg1 as ApiEntry, arg2 as Map.Entry<*, *>)
            }
            // Same choice as kind 4, reading the ready property of the second handler type.
            6 -> {
                val handler = target as ApiHandler2
                val firstRun = arg1 as Runnable
                val secondaryRun = arg2 as Runnable
                if (handler.ready) {
                    firstRun.run()
                } else {
                    secondaryRun.run()
                }
            }
            // Queries subscription purchases through the wrapper held in the ref, with a
            // BillingClientRunnable built from the version and context; it is skipped once the
            // crash handler flags BillingClientProxy, and any throw is reported under that class
            // instead of escaping run.
            7 -> {
                val wrapperRef = target as Ref.ObjectRef<*>
                val billingClientVersion = arg1 as BillingClientVersion
                val context = arg2 as Context
                if (!CrashHandler.isObjectCrashing(BillingClientProxy::class.java)) {
                    try {
                        (wrapperRef.element as BillingClientWrapper).queryPurchases(
                            IAPProductType.SUBS,
                            BillingClientRunnable(billingClientVersion, context, 1)
                        )
                    } catch (error: Throwable) {
                        CrashHandler.handleThrowable(BillingClientProxy::class.java, error)
                    }
                }
            }
            // Builds a dynamic proxy implementing the listener interface, whose calls go to a
            // BillingListenerHandler holding the task, product type and completion runnable. The
            // query method is then invoked reflectively with the product type string and that
            // proxy.
            8 -> {
                val queryTask = target as SkuQueryTask
                val listenerClass = queryTask.queryCallback
                val productType = arg1 as IAPProductType
                val completionHandler = arg2 as Runnable
                if (!CrashHandler.isObjectCrashing(SkuQueryTask::class.java)) {
                    try {
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            BillingListenerHandler(queryTask, productType, completionHandler)
                        )
                        val clientClass = queryTask.billingClientClass
                        val queryMethod = queryTask.queryMethod
                        // If the task is flagged or reading billingClient throws, result stays
                        // null and the reflective query still runs with a null receiver.
                        if (!CrashHandler.isObjectCrashing(queryTask)) {
                            try {
                                result = queryTask.billingClient
                            } catch (error: Throwable) {
                                CrashHandler.handleThrowable(queryTask, error)
                            }
                        }
                        BillingReflection.invoke(clientClass, queryMethod, result, productType.type, listener)
                    } catch (error: Throwable) {
                        CrashHandler.handleThrowable(SkuQueryTask::class.java, error)
                    }
                }
            }
            // Like kind 8, but the query takes a parameters object built reflectively as
            // newBuilder, then setProductType with the type string, then build, and passed along
            // with the proxy.
            9 -> {
                val queryTask = target as ProductQueryTask
                val listenerClass = queryTask.listenerCallback
                val productType = arg1 as IAPProductType
                val completionHandler = arg2 as Runnable
                if (!CrashHandler.isObjectCrashing(ProductQueryTask::class.java)) {
                    try {
                        val classLoader = listenerClass.classLoader
                        val interfaces = arrayOf(listenerClass)
                        // The product type and completion runnable reach BillingProxyHandler
                        // packed in an array, in that order.
                        val handlerArgs = arrayOf<Any>(productType, completionHandler)
                        val listener = Proxy.newProxyInstance(
                            classLoader,
                            interfaces,
                            BillingProxyHandler(queryTask, handlerArgs)
                        )
                        val clientClass = queryTask.billingClientClass
                        val queryMethod = queryTask.queryMethod
                        // A flagged task or a throwing getter yields a null instance instead of
                        // abandoning the query.
                        val instance: Any? = if (!CrashHandler.isObjectCrashing(queryTask)) {
                            try {
                                queryTask.billingClient
                            } catch (error: Throwable) {
                                CrashHandler.handleThrowable(queryTask, error)
                                null
                            }
                        } else {
                            null
                        }
                        val builderClass = queryTask.builderClass
                        if (!CrashHandler.isObjectCrashing(queryTask)) {
                            try {
                                // newBuilder is invoked with a null receiver, that is, without an
                                // instance of the params class.
                                val builder = BillingReflection.invoke(queryTask.paramsClass, queryTask.newBuilderMethod, null)
                                val typedBuilder = BillingReflection.invoke(
                                    builderClass,
                                    queryTask.setProductTypeMethod,
                                    builder,
                                    productType.type
                                )
                                result = BillingReflection.invoke(builderClass, queryTask.buildMethod, typedBuilder)
                            } catch (error: Throwable) {
                                CrashHandler.handleThrowable(queryTask, error)
                            }
                        }
                        // If building the params failed or was skipped, result is still null and
                        // goes in as the params argument.
                        BillingReflection.invoke(clientClass, queryMethod, instance, result, listener)
                    } catch (error: Throwable) {
                        CrashHandler.handleThrowable(ProductQueryTask::class.java, error)
                    }
                }
            }
            // Calls onError when the stored throwable is non-null and otherwise passes the result
            // list on; only one of the two paths runs.
            10 -> {
                val error = target as Throwable?
                val resultCallback = arg1 as androidx.camera.core.impl.a_2
                val results = arg2 as List<*>
                if (error != null) {
                    resultCallback.b.onError(error)
                } else {
                    resultCallback.b.f(results)
                }
            }
            // Scans the list for the first entry whose c() value equals arg1 and removes the
            // observer from that entry's state data; with no match, or no state data, nothing is
            // removed.
            11 -> {
                val cameras = target as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                val observer = arg2 as Observer<Any?>
                val cameraId = arg1 as String
                try {
                    for (candidate in cameras) {
                        if ((candidate as z_2).c() == cameraId) {
                            result = candidate
                            break
                        }
                    }
                    val source: LifecycleSource? = result as z_2?
                    if (source != null) {
                        val monitored = source.stateData()
                        if (monitored != null) {
                            monitored.removeObserver(observer)
                            return
                        }
                    }
                    return
                } catch (error: IllegalArgumentException) {
                }
            }
            // Requests a floating action mode through menu.a, wrapping the callback from arg1; the
            // session from arg2 is touched only if that request returns null.
            12 -> {
                val menu = target as androidx.compose.foundation.text.contextmenu.internal.g_2
                val menuCallback = arg1 as r_2
                val session = arg2 as androidx.compose.foundation.text.contextmenu.internal.f_2
                // A null mode means no action mode started, so the session is closed instead of
                // being left open.
                val mode = menu.a.startActionMode(o(menuCallback), ActionMode.TYPE_FLOATING)
                if (mode == null) {
                    session.close()
                }
            }
            // endViewTransition runs before the effect is notified, so the view has already left
            // the container's transition state by then.
            13 -> {
                val container = target as ViewGroup
                val view = arg1 as View
                val effect = arg2 as androidx.fragment.app.g_2
                container.endViewTransition(view)
                effect.c.a.c(effect)
            }
            // Picks the outgoing fragment when the transition's o flag is set and the incoming one
            // otherwise, then reads that fragment's enter transition callback.
            14 -> {
                val inOperation = target as E0_2
                val outOperation = arg1 as E0_2
                val transition = arg2 as androidx.fragment.app.o
                val inFragment: Fragment = inOperation.c
                val outFragment: Fragment = outOperation.c
                val isPop = transition.o
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            // Passes the view and epicenter rectangle to the static j.
            15 -> {
                val impl = target as y0_2
                val view = arg1 as View
                val epicenterRect = arg2 as Rect
                y0_2.j(view, epicenterRect)
            }
            // Calls i and then q with the values; if either throws FacebookException, q is called
            // with null values and that exception.
            16 -> {
                val handler = target as com.facebook.login.b_2
                val request = arg1 as p_2
                val values = arg2 as Bundle
                try {
                    handler.i(request, values)
                    handler.q(request, values, null)
                } catch (error: FacebookException) {
                    handler.q(request, null, error)
                }
            }
            // Calls i and then p with the extras; a failure is reported through o with the request
            // and whatever error details the exception carries.
            17 -> {
                val handler = target as E_2
                val request = arg1 as p_2
                val extras = arg2 as Bundle
                try {
                    handler.i(request, extras)
                    handler.p(request, extras)
                } catch (facebookServiceException: FacebookServiceException) {
                    // The service exception clause is listed first; below the broader
                    // FacebookException clause it would never be reached. Its error code is sent
                    // to o as a string.
                    val requestError = facebookServiceException.requestError
                    handler.o(
                        request,
                        requestError.errorType,
                        requestError.errorMessage,
                        requestError.errorCode.toString()
                    )
                } catch (facebookException: FacebookException) {
                    // A plain FacebookException supplies only its message, with null type and
                    // code.
                    handler.o(request, null, facebookException.message, null)
                }
            }
            // Forwards the controller, OTA result and hashtable to the static b in that order.
            18 -> {
                BBDeviceOTAController.b(
                    target as BBDeviceOTAController,
                    arg1 as BBDeviceOTAController.OTAResult,
                    arg2 as Hashtable<*, *>
                )
            }
            19 -> {
                // Note that arg2 is passed before arg1 here: the runnable second and the string
                // third.
                ActivityFramesTracker.b(target as ActivityFramesTracker, arg2 as Runnable, arg1 as String)
            }
            // Reports an added GATT service by sending its UUID string and the optional message
            // over the peripheral callback channel, using the standard codec instead of a
            // registrar codec.
            20 -> {
                val manager = target as BleDeviceManager
                val service = arg2 as BluetoothGattService
                val message = arg1 as String?
                val sender = manager.api
                val serviceId = service.uuid.toString()
                val reply = BleReply(0)
                val channelName = "dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.onServiceAdded"
                val messenger = sender.binaryMessenger
                val codec = StandardCodecs.getCodec()
                BasicMessageChannel(messenger, channelName, codec, null)
                    .send(listOf(serviceId, message), ReplyHandler(18, reply, channelName))
            }
            else -> {
                // Fallback for every other kind: if the gatt was still in pendingDisconnects, the
                // disconnect state was never reported, so the gatt is closed and a false state is
                // dispatched for the address.
                val bleGattCallback = target as BleGattCallback
                val gatt = arg2 as BluetoothGatt
                val address = arg1 as String?
                if (bleGattCallback.pendingDisconnects.remove(gatt)) {
                    BleLogger.log("No STATE_DISCONNECTED for $address, closing gatt")
                    gatt.close()
                    // address!! throws if arg1 was null, after the gatt has already been closed;
                    // no false state is sent when GattStatusMapper.isError returns true for the
                    // address.
                    if (!GattStatusMapper.isError(address!!)) {
                        bleGattCallback.callbackChannel?.dispatch(address, false, null, BleReply(2))
                    }
                }
            }
        }
    }
}
