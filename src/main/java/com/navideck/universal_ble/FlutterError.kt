package com.navideck.universal_ble

/** Error handed back to Dart: a code and an optional message. */
class FlutterError(val code: String, override val message: String? = null) : Throwable()
