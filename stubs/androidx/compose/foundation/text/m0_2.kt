// Stands in for Compose foundation's text field size helper: b is the packed size (width high, height
// low, in px) of one line of default text in the style's font size (14 sp when unspecified).
package androidx.compose.foundation.text

import P0.S_2
import androidx.compose.ui.text.font.g_2
import b1.c_2
import kotlin.math.ceil

object m0_2 {
    fun b(style: S_2, density: c_2, fontFamilyResolver: g_2): Long {
        val sp = Float.fromBits(style.a.b.toInt()).takeIf { it > 0f } ?: 14f
        val px = ceil(sp * density.fontScale * density.density).toLong()
        return (px shl 32) or px
    }
}
