package app

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.os.Bundle
import android.util.Log
import app.dispatch.PigeonRegistrar
import app.dispatch.WebViewClientApi
import app.dispatch.WebViewClientHost
import ble.peripheral.BleCallbackChannel
import ble.peripheral.GattServerCallback
import ble.peripheral.PeripheralServer
import channels.BinaryMessenger

/**
 * The launcher. It creates what the plug-ins expect to find at run time and nothing else creates:
 * the engine's messenger, the BLE peripheral's server with the GATT server opened on its callback,
 * and the WebView client host registered with its pigeon registrar.
 */
class MainActivity : Activity() {
    lateinit var messenger: BinaryMessenger
    lateinit var peripheral: PeripheralServer
    lateinit var gattServerCallback: GattServerCallback
    lateinit var webViewClient: WebViewClientHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messenger = BinaryMessenger()
        Log.i(TAG, "started the engine's binary messenger")

        peripheral = PeripheralServer(BleCallbackChannel(messenger))
        gattServerCallback = GattServerCallback(peripheral)
        peripheral.delegate = getSystemService(BluetoothManager::class.java)?.openGattServer(this, gattServerCallback)
        Log.i(TAG, "started the BLE peripheral: GATT server ${if (peripheral.delegate != null) "open" else "unavailable"}")

        val registrar = PigeonRegistrar(messenger)
        webViewClient = WebViewClientHost(WebViewClientApi(registrar))
        registrar.instanceManager.addHostCreatedInstance(webViewClient)
        Log.i(TAG, "started the WebView client host, registered as instance ${registrar.instanceManager.getIdentifierForStrongReference(webViewClient)}")
    }

    companion object {
        const val TAG = "MainActivity"
    }
}
