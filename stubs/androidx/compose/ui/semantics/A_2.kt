// Stands in for Compose UI's shrunk semantics property receiver: `a` sets a semantics property.
package androidx.compose.ui.semantics

open class A_2 {
    val properties = LinkedHashMap<Any, Any?>()

    fun a(key: Any, value: Any?) {
        properties[key] = value
    }
}
