package app

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.os.Bundle
import android.util.Log
import app.dispatch.PigeonRegistrar
import app.dispatch.WebChromeClientApi
import app.dispatch.WebChromeClientHost
import app.dispatch.WebViewClientApi
import app.dispatch.WebViewClientHost
import ble.peripheral.BleCallbackChannel
import ble.peripheral.BleGattCallback
import ble.peripheral.BleScanner
import ble.peripheral.GattServerCallback
import ble.peripheral.PeripheralServer
import channels.BinaryMessenger
import sdk.ContextProvider

/**
 * The launcher. It creates what the plug-ins expect to find at run time and nothing else creates:
 * the engine's messenger, the BLE peripheral's server with the GATT server opened on its callback,
 * the BLE central's GATT callback and scanner, the WebView client and chrome client hosts registered
 * with their pigeon registrar, and the social SDK's context.
 */
class MainActivity : Activity() {
    lateinit var messenger: BinaryMessenger
    lateinit var peripheral: PeripheralServer
    lateinit var gattServerCallback: GattServerCallback
    lateinit var webViewClient: WebViewClientHost
    lateinit var webChromeClient: WebChromeClientHost
    lateinit var bleGattCallback: BleGattCallback
    var bleScanner: BleScanner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messenger = BinaryMessenger()
        Log.i(TAG, "started the engine's binary messenger")

        peripheral = PeripheralServer(BleCallbackChannel(messenger))
        gattServerCallback = GattServerCallback(peripheral)
        val bluetooth = getSystemService(BluetoothManager::class.java)
        peripheral.delegate = bluetooth?.openGattServer(this, gattServerCallback)
        Log.i(TAG, "started the BLE peripheral: GATT server ${if (peripheral.delegate != null) "open" else "unavailable"}")

        bleGattCallback = BleGattCallback(peripheral.callbackChannel)
        bleScanner = bluetooth?.adapter?.let { BleScanner(it) }
        Log.i(TAG, "started the BLE central: GATT callback, scanner ${if (bleScanner != null) "ready" else "unavailable"}")

        val registrar = PigeonRegistrar(messenger)
        webViewClient = WebViewClientHost(WebViewClientApi(registrar))
        registrar.instanceManager.addHostCreatedInstance(webViewClient)
        Log.i(TAG, "started the WebView client host, registered as instance ${registrar.instanceManager.getIdentifierForStrongReference(webViewClient)}")
        webChromeClient = WebChromeClientHost(WebChromeClientApi(registrar))
        registrar.instanceManager.addHostCreatedInstance(webChromeClient)
        Log.i(TAG, "started the WebView chrome client host, registered as instance ${registrar.instanceManager.getIdentifierForStrongReference(webChromeClient)}")

        ContextProvider.sdkInitialize(application)
        Log.i(TAG, "gave the social SDK its application context")
    }

    companion object {
        const val TAG = "MainActivity"
    }
}
