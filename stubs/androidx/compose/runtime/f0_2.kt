// Stands in for Compose runtime's MutableState: a State whose value can be set.
package androidx.compose.runtime

interface f0_2 : d1_2 {
    fun setValue(value: Any?)
}
