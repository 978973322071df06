// Stands in for a shrunk library helper (D0_2): null-safe equality and hash of field values.
package androidx.datastore.preferences.protobuf

object D0_2 {
    @JvmStatic
    fun g(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun h(value: Any?): Int = value?.hashCode() ?: 0
}
