// Stands in for Compose UI's SpanStyle (restored by ValueConverter, read through a TextStyle): color a,
// packed font size b, weight c, style d, synthesis e, family f and the other span attributes; the
// last constructor argument is the mask of arguments left at their defaults.
package app.codec

import androidx.compose.ui.text.font.o
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.text.font.s_2

data class SpanAttributes(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: s_2?,
    @JvmField val d: o?,
    @JvmField val e: p_2?,
    @JvmField val f: Any?,
    @JvmField val g: String?,
    @JvmField val h: Long,
    @JvmField val i: Any?,
    @JvmField val j: Any?,
    @JvmField val k: Any?,
    @JvmField val l: Long,
    @JvmField val m: Any?,
    @JvmField val n: Any?,
) {
    constructor(
        a: Long, b: Long, c: s_2?, d: o?, e: p_2?, f: Any?, g: String?, h: Long, i: Any?, j: Any?,
        k: Any?, l: Long, m: Any?, n: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(a, b, c, d, e, f, g, h, i, j, k, l, m, n)
}
