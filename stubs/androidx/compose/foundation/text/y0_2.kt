// Stands in for Compose foundation's merged placement lambda (kind 0: place the captured placeable
// at the origin of the placement scope).
package androidx.compose.foundation.text

import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.layout.j0_2

class y0_2(@JvmField val a: j0_2, @JvmField val b: Int) : Function1<i0_2, Unit> {
    override fun invoke(scope: i0_2) {
        i0_2.j(scope, a, 0L)
    }
}
