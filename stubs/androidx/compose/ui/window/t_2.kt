// Stands in for Compose UI's popup position provider: places a popup from its anchor bounds,
// window size, layout direction and content size (sizes and the result packed x high, y low).
package androidx.compose.ui.window

import androidx.compose.ui.unit.LayoutDirection
import geometry.PixelRect

interface t_2 {
    fun calculatePosition_llwVHH4(
        anchorBounds: PixelRect,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long
}
