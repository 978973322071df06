// Stands in for Compose's shrunk text context menu session: closed when no menu could open.
package androidx.compose.foundation.text.contextmenu.internal

class f_2 {
    @JvmField
    var closed = false

    fun close() {
        closed = true
    }
}
