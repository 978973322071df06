// Stands in for Compose foundation's merged selection lambda (kind 0, the magnifier's onSizeChanged):
// stores a size given in dp (packed IntSize) into the size state in px.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.f0_2
import b1.c_2
import b1.l_2
import kotlin.math.roundToInt

class U_2(@JvmField val kind: Int, @JvmField val a: c_2, @JvmField val b: f0_2) : Function1<Any, Unit> {
    override fun invoke(size: Any) {
        val packed = (size as l_2).a
        val width = ((packed shr 32).toInt() * a.density).roundToInt()
        val height = (packed.toInt() * a.density).roundToInt()
        b.setValue(l_2((width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)))
    }
}
