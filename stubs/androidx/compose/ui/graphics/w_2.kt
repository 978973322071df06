// Stands in for Compose UI's Color under its shrunk name: the packed colour value a; m is Unspecified.
package androidx.compose.ui.graphics

class w_2(@JvmField val a: Long) {
    companion object {
        @JvmField val m: Long = 16L
    }
}
