package ble.peripheral

import android.bluetooth.BluetoothDevice

/** Answers a characteristic write with the Dart side's reply, when the client needs a response. */
class CharacteristicWriteCallback(
    val responseNeeded: Boolean,
    val server: PeripheralServer,
    val device: BluetoothDevice,
    val requestId: Int
) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        if (responseNeeded) server.respond(device, requestId, result, 0, null)
    }
}
