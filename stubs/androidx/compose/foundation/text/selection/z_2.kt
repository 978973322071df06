// Stands in for Compose foundation's magnifier modifier built from a centre lambda a and an
// onSizeChanged lambda b.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.o

class z_2(@JvmField val a: Function0<Unit>, @JvmField val b: Function1<Any, Unit>) : o
