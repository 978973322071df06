package androidx.camera.camera2.impl

import ble.peripheral.PeripheralServer
import ble.peripheral.callDart

/** Kind 4: tells the Dart side a device's new MTU. */
class f_2(val server: PeripheralServer, val deviceId: String, val mtu: Int, val kind: Int) : Runnable {
    override fun run() = server.callDart("onMtuChange", listOf(deviceId, mtu.toLong()), kind) {}
}
