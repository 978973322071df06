// Stands in for Compose foundation's text field semantics node: the value r, the field state s,
// whether it is enabled u, the offset mapping v and the selection manager w.
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.O_2
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.y_2

class e_2(
    @JvmField val r: y_2,
    @JvmField val s: LegacyTextFieldState,
    @JvmField val u: Boolean,
    @JvmField val v: OffsetMapping,
    @JvmField val w: O_2,
)
