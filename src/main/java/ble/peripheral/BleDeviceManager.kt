package ble.peripheral

/** Holds the BLE plug-in's APIs towards Dart. */
open class BleDeviceManager(val api: BleCallbackChannel, val callbackChannel: BleCallbackChannel = api)
