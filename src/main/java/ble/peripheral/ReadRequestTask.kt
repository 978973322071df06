package ble.peripheral

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

/**
 * Asks the Dart side for the value of a read (kind 0 a descriptor, 1 a characteristic) and answers
 * the client with it through the GATT server.
 */
class ReadRequestTask(
    val server: PeripheralServer,
    val device: BluetoothDevice,
    val attribute: Any,
    val offset: Int,
    val requestId: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        val callback = { result: Result<Any?> -> server.respond(device, requestId, result, offset, null) }
        if (kind == 0) {
            val descriptor = attribute as BluetoothGattDescriptor
            server.callDart(
                "onDescriptorReadRequest",
                listOf(device.address, descriptor.characteristic.uuid.toString(), descriptor.uuid.toString(), offset.toLong()),
                19,
                callback
            )
        } else {
            val characteristic = attribute as BluetoothGattCharacteristic
            server.callDart("onReadRequest", listOf(device.address, characteristic.uuid.toString(), offset.toLong()), 15, callback)
        }
    }
}
