package ble.peripheral

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper

/**
 * The GATT server side of the BLE plug-in: the connected devices and their MTUs, the handler the
 * GATT callbacks post their work to, and [delegate], the opened GATT server that answers clients.
 */
class PeripheralServer(api: BleCallbackChannel, val handler: Handler = Handler(Looper.getMainLooper())) : BleDeviceManager(api) {
    val devices = HashMap<String, BluetoothDevice>()
    val mtus = HashMap<String, Int>()

    @Volatile
    var delegate: BluetoothGattServer? = null

    /**
     * Answers request [requestId] of [device] with the Dart side's [result]: a list [value, offset,
     * status] whose null entries fall back to [value], [offset] and success; a failure answers
     * GATT_FAILURE.
     */
    fun respond(device: BluetoothDevice?, requestId: Int, result: Result<Any?>, offset: Int, value: ByteArray?) {
        val reply = result.getOrNull() as List<*>?
        val status = (reply?.getOrNull(2) as Long?)?.toInt()
            ?: if (result.isSuccess) BluetoothGatt.GATT_SUCCESS else BluetoothGatt.GATT_FAILURE
        delegate?.sendResponse(
            device, requestId, status, (reply?.getOrNull(1) as Long?)?.toInt() ?: offset, reply?.getOrNull(0) as ByteArray? ?: value
        )
    }

    companion object {
        /** A disconnected device's MTU and notification subscriptions are forgotten. */
        @JvmStatic
        fun handleConnectionState(server: PeripheralServer, device: BluetoothDevice, status: Int, newState: Int) {
            BleLogger.log("Peripheral ${device.address}: state $newState, status $status")
            if (newState != BluetoothProfile.STATE_DISCONNECTED) return
            synchronized(server.mtus) { server.mtus.remove(device.address) }
            synchronized(CccdRegistry.subscriptions) { CccdRegistry.subscriptions.remove(device.address) }
        }
    }
}
