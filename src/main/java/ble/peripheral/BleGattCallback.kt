package ble.peripheral

import android.bluetooth.BluetoothGattCallback

/** The plug-in's GATT client callback. */
class BleGattCallback : BluetoothGattCallback() {
    companion object {
        /** Read by callers to make sure this class is initialised. */
        @JvmField
        val classInit: Int = 0
    }
}
