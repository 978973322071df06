package ble.peripheral

import android.util.Log
import com.navideck.universal_ble.BleLogLevel

/** The BLE plug-in's logger: writes a message when the level set allows it. */
object BleLogger {
    private const val TAG = "UniversalBlePlugin"

    @JvmField
    var logLevel: BleLogLevel = BleLogLevel.NONE

    @JvmStatic
    fun error(message: String) {
        if (logLevel >= BleLogLevel.ERROR) Log.e(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        if (logLevel >= BleLogLevel.INFO) Log.i(TAG, message)
    }
}
