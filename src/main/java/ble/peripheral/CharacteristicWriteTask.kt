/*
 * Forwards one characteristic write request from a connected device to the Dart side over a pigeon
 * message channel, sending the device address, characteristic UUID, offset and written bytes. It
 * hands the eventual reply to a CharacteristicWriteCallback built from the server, device, request
 * id and preparedWrite flag.
 */
package ble.peripheral

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import channels.BasicMessageChannel
import codecs.StandardCodecs
import handlers.ReplyHandler

class CharacteristicWriteTask(
    val server: PeripheralServer,
    val device: BluetoothDevice,
    val characteristic: BluetoothGattCharacteristic,
    val offset: Int,
    val value: ByteArray,
    val preparedWrite: Boolean,
    val requestId: Int
) :
    Runnable {
    override fun run() {
        val api = server.api
        val deviceId: String = device.address
        val characteristicId: String = characteristic.uuid.toString()
        val callback = CharacteristicWriteCallback(preparedWrite, server, device, requestId)
        // Forwards the write request to the Dart side over the pigeon channel.
        val channelName =
            "dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.onWriteRequest"
        // A new channel is built for each request. Arguments go as a positional list, with the Int
        // offset widened to Long, and the reply handler gets both the callback and the channel
        // name.
        BasicMessageChannel(api.binaryMessenger, channelName, StandardCodecs.getCodec(), null)
            .send(
                listOf(deviceId, characteristicId, offset.toLong(), value),
                ReplyHandler(16, callback, channelName)
            )
    }
}
