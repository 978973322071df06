package com.navideck.universal_ble

/** Error handed back to Dart: a code, an optional message and optional details. */
class FlutterError(val code: String, override val message: String? = null, val details: Any? = null) : Throwable()
