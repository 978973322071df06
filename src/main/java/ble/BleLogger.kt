package ble

/** The plug-in's one logger, also named from this package. */
typealias BleLogger = ble.peripheral.BleLogger
