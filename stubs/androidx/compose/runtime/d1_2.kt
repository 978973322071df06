// Stands in for Compose runtime's State: a value read through getValue.
package androidx.compose.runtime

interface d1_2 {
    fun getValue(): Any?
}
