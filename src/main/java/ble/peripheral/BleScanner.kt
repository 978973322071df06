package ble.peripheral

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings

/** Starts the central's scans; [retryScheduled] is set while a delayed retry of a scan is pending. */
class BleScanner(private val adapter: BluetoothAdapter) {
  @JvmField
  var retryScheduled = false

  @Suppress("UNCHECKED_CAST")
  fun startScan(filters: List<*>, settings: ScanSettings?, callback: ScanCallback) {
    adapter.bluetoothLeScanner.startScan(filters as List<ScanFilter>, settings ?: ScanSettings.Builder().build(), callback)
  }
}
