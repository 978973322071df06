package callbacks

import android.bluetooth.BluetoothDevice
import ble.peripheral.PeripheralServer

/** Answers a descriptor write with the Dart side's reply; the written offset and value by default. */
class DescriptorWriteCallback(
    val server: PeripheralServer,
    val device: BluetoothDevice?,
    val requestId: Int,
    val offset: Int,
    val value: ByteArray?
) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) = server.respond(device, requestId, result, offset, value)
}
