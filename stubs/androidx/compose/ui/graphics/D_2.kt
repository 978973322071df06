// Stands in for Compose UI's colour functions under their shrunk name: c packs an ARGB int as a colour value.
package androidx.compose.ui.graphics

object D_2 {
    fun c(argb: Int): Long = argb.toLong() shl 32
}
