// Stands in for Compose UI's text helpers: i resolves a TextStyle's defaults (normal weight and
// style, all synthesis, text direction from the layout direction), b packs a TextRange.
package P0

import androidx.compose.ui.text.font.o
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.text.font.s_2
import androidx.compose.ui.unit.LayoutDirection

object H_2 {
    fun i(style: S_2, direction: LayoutDirection): S_2 {
        val span = style.a
        return S_2(span.copy(c = span.c ?: s_2.h, d = span.d ?: o(0), e = span.e ?: p_2(65535)), style.b ?: direction)
    }

    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
