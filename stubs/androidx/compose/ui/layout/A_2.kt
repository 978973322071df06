// Stands in for Compose UI's layout modifier: k gives the modifier followed by a layout measured by
// the given block (MeasureScope, Measurable, Constraints).
package androidx.compose.ui.layout

import androidx.compose.ui.o

class A_2(@JvmField val outer: o, @JvmField val measure: Function3<W_2, T_2, b1.a_2, Any?>) : o {
    companion object {
        fun k(modifier: o, measure: Function3<W_2, T_2, b1.a_2, Any?>): o = A_2(modifier, measure)
    }
}
