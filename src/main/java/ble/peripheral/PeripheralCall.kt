package ble.peripheral

import channels.BasicMessageChannel
import codecs.StandardCodecs
import handlers.ReplyHandler

/** Sends [args] to the Dart side's peripheral callback [method]; the reply goes to [callback]. */
internal fun PeripheralServer.callDart(method: String, args: List<Any?>, kind: Int, callback: (Result<Any?>) -> Unit) {
    val channelName = "dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.$method"
    BasicMessageChannel(api.binaryMessenger, channelName, StandardCodecs.getCodec(), null)
        .send(args, ReplyHandler(kind, callback, channelName))
}
