// Stands in for Compose's shrunk text context menu callback: whether the menu is shown.
package androidx.compose.foundation.text.contextmenu.internal

class r_2 {
    @JvmField
    var shown = false
}
