package ble.peripheral

import android.bluetooth.BluetoothAdapter

object GattStatusMapper {
    /** Whether [address] is no valid Bluetooth device address. */
    @JvmStatic
    fun isError(address: String): Boolean = !BluetoothAdapter.checkBluetoothAddress(address)
}
