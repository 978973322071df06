package ble.peripheral

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import java.util.Collections

/** The plug-in's GATT client callback. */
class BleGattCallback(@JvmField val callbackChannel: BleCallbackChannel? = null) : BluetoothGattCallback() {
    /** Connections asked to disconnect whose STATE_DISCONNECTED has not come yet. */
    @JvmField
    val pendingDisconnects: MutableSet<BluetoothGatt> = Collections.synchronizedSet(HashSet())
}
