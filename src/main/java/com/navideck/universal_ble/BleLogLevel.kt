package com.navideck.universal_ble

/** How much the BLE plug-in logs, from nothing to everything. */
enum class BleLogLevel { NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE }
