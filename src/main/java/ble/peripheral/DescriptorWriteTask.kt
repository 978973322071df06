/*
 * Posted once for each descriptor write that needs a response. It sends the device address, owning
 * characteristic UUID, descriptor UUID, offset and written bytes to the Dart side over a pigeon
 * message channel, and passes the reply to a DescriptorWriteCallback that also keeps the offset
 * and value.
 */
package ble.peripheral

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattDescriptor
import callbacks.DescriptorWriteCallback
import channels.BasicMessageChannel
import codecs.StandardCodecs
import handlers.ReplyHandler

class DescriptorWriteTask(
    val server: PeripheralServer,
    val device: BluetoothDevice?,
    val descriptor: BluetoothGattDescriptor,
    val offset: Int,
    val value: ByteArray?,
    val requestId: Int
) :
    Runnable {
    override fun run() {
        val api = server.api
        // A missing device is sent as an empty id, while the callback still receives the null
        // device itself.
        val deviceId = device?.address ?: ""
        val characteristicId: String = descriptor.characteristic.uuid.toString()
        val descriptorId: String = descriptor.uuid.toString()
        val callback = DescriptorWriteCallback(server, device, requestId, offset, value)
        // Forwards the write request to the Dart side over the pigeon channel.
        val channelName =
            "dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.onDescriptorWriteRequest"
        // The value may be null and goes into the list unchanged; the offset is widened to Long.
        BasicMessageChannel(api.binaryMessenger, channelName, StandardCodecs.getCodec(), null)
            .send(
                listOf(deviceId, characteristicId, descriptorId, offset.toLong(), value),
                ReplyHandler(17, callback, channelName)
            )
    }
}
