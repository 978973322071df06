// Stands in for the React Native payments module's create callback: invoke(flag, result, error).
package com.reactnativestripesdk

import com.facebook.react.bridge.WritableMap

fun interface M0_2 {
    fun invoke(flag: Boolean, result: WritableMap?, error: WritableMap?)
}
