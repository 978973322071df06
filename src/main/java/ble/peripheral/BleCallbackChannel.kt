package ble.peripheral

import channels.BasicMessageChannel
import channels.BinaryMessenger
import codecs.StandardCodecs
import handlers.ReplyHandler

/** The BLE plug-in's pigeon API towards Dart over the engine's messenger. */
class BleCallbackChannel(val binaryMessenger: BinaryMessenger) {
    /** A device's connection change: [deviceId, connected, error]. */
    fun dispatch(deviceId: String, connected: Boolean, error: String?, callback: (Result<Any?>) -> Unit) {
        val channelName = "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel.onConnectionChanged"
        BasicMessageChannel(binaryMessenger, channelName, StandardCodecs.getCodec(), null)
            .send(listOf(deviceId, connected, error), ReplyHandler(2, callback, channelName))
    }

    /** A device seen by a scan: [deviceId, info, connected, name]. */
    fun notifyDevice(deviceId: String, info: String?, connected: Boolean, name: String?, callback: (Result<Any?>) -> Unit) {
        val channelName = "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel.onScanResult"
        BasicMessageChannel(binaryMessenger, channelName, StandardCodecs.getCodec(), null)
            .send(listOf(deviceId, info, connected, name), ReplyHandler(20, callback, channelName))
    }
}
