// Stands in for Compose runtime's Composer companion: `a` is the Empty mark a slot holds before
// anything was remembered in it.
package androidx.compose.runtime

object l_2 {
    @JvmField
    val a: Any = object {
        override fun toString() = "Empty"
    }
}
