// Stands in for Compose foundation's text field magnifier centre lambda: centres the manager's
// magnifier on the size the size state holds.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.f0_2

class S_2(@JvmField val a: O_2, @JvmField val b: f0_2) : Function0<Unit> {
    override fun invoke() {
        a.magnifierSize = b.getValue()
    }
}
