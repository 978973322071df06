package ble.peripheral

import channels.BasicMessageChannel
import channels.BinaryMessenger
import codecs.StandardCodecs
import handlers.ReplyHandler

/** The BLE plug-in's pigeon API towards Dart over the engine's messenger. */
class BleCallbackChannel(val binaryMessenger: BinaryMessenger) {
    /** A device's connection change: [deviceId, connected, error]. */
    fun dispatch(deviceId: String, connected: Boolean, error: String?, callback: (Result<Any?>) -> Unit) =
        send("UniversalBleCallbackChannel.onConnectionChanged", listOf(deviceId, connected, error), 2, callback)

    /** A device seen by a scan: [deviceId, info, connected, name]. */
    fun notifyDevice(deviceId: String, info: String?, connected: Boolean, name: String?, callback: (Result<Any?>) -> Unit) =
        send("UniversalBleCallbackChannel.onScanResult", listOf(deviceId, info, connected, name), 20, callback)

    /** Sends [args] on the plug-in's channel [name]; the Dart side's reply goes to [callback]. */
    fun send(name: String, args: List<Any?>, kind: Int, callback: (Result<Any?>) -> Unit) {
        val channelName = "dev.flutter.pigeon.universal_ble.$name"
        BasicMessageChannel(binaryMessenger, channelName, StandardCodecs.getCodec(), null)
            .send(args, ReplyHandler(kind, callback, channelName))
    }
}
