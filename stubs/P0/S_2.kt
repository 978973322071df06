// Stands in for Compose UI's TextStyle: its span style a and the text direction b (null until
// resolved against a layout direction).
package P0

import androidx.compose.ui.unit.LayoutDirection
import app.codec.SpanAttributes

data class S_2(@JvmField val a: SpanAttributes, @JvmField val b: LayoutDirection? = null)
