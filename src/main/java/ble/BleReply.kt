package ble

/** Callback of a BLE plug-in call to Dart; kinds 0 and 2 need nothing from the reply. */
class BleReply(val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {}
}
