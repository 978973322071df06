// Stands in for Compose foundation's magnifier animation spec (a); only read here.
package androidx.compose.foundation.text.selection

class B_2 {
    companion object {
        @JvmField val a = B_2()
    }
}
