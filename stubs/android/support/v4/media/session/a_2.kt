// Stands in for the shrunk bundleOf of androidx.core: a Bundle built from key-value pairs.
package android.support.v4.media.session

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object a_2 {
    fun b(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
        for ((key, value) in pairs) {
            // Unlike androidx.core's bundleOf, Byte, Char, Short and arrays go to putSerializable
            // here, not to their typed puts.
            when (value) {
                null -> putString(key, null)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Double -> putDouble(key, value)
                is String -> putString(key, value)
                is Bundle -> putBundle(key, value)
                is Parcelable -> putParcelable(key, value)
                is Serializable -> putSerializable(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.name} for key \"$key\"")
            }
        }
    }
}
