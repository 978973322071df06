package androidx.datastore.preferences.protobuf

/** Null-safe equality and hash of field values. */
object D0_2 {
    @JvmStatic
    fun g(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun h(value: Any?): Int = value?.hashCode() ?: 0
}
