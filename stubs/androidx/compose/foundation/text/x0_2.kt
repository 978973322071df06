// Stands in for Compose foundation's TextFieldSize: the inputs a size was computed from (layout
// direction a, density b, font resolver c, style d, typeface e) and the packed size f.
package androidx.compose.foundation.text

import P0.S_2
import androidx.compose.ui.text.font.g_2
import androidx.compose.ui.unit.LayoutDirection
import b1.c_2

class x0_2 {
    @JvmField var a: LayoutDirection? = null
    @JvmField var b: c_2? = null
    @JvmField var c: g_2? = null
    @JvmField var d: S_2? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}
