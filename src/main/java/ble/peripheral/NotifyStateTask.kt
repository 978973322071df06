package ble.peripheral

import android.bluetooth.BluetoothDevice

/** Tells the Dart side that a device enabled or disabled notifications of a characteristic. */
class NotifyStateTask(
    val server: PeripheralServer,
    val deviceId: String,
    val characteristicId: String,
    val enable: Boolean,
    val device: BluetoothDevice
) : Runnable {
    override fun run() =
        server.callDart("onCharacteristicSubscriptionChange", listOf(deviceId, characteristicId, enable), 20) {}
}
