package ble.peripheral

/** Sends [args] to the Dart side's peripheral callback [method]; the reply goes to [callback]. */
internal fun PeripheralServer.callDart(method: String, args: List<Any?>, kind: Int, callback: (Result<Any?>) -> Unit) =
    api.send("UniversalBlePeripheralCallback.$method", args, kind, callback)
