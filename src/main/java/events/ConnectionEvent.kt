package events

import android.bluetooth.BluetoothDevice
import ble.peripheral.PeripheralServer
import ble.peripheral.callDart

/** Kind 3: tells the Dart side that [device] connected to the GATT server. */
class ConnectionEvent(val kind: Int, val server: PeripheralServer, val device: BluetoothDevice) : Runnable {
    override fun run() = server.callDart("onConnectionStateChange", listOf(device.address, true), kind) {}
}
