// Stands in for Compose's text link scope: the layout state a, the text b, and c finding a range's
// span within a layout (null when it falls outside the text).
package androidx.compose.foundation.text

import app.text.LayoutResult
import app.text.SpanRange
import kotlinx.coroutines.flow.MutableStateFlow

class B0_2(val a: MutableStateFlow<Any?>, val b: CharSequence) {
  companion object {
    fun c(range: SpanRange, layout: LayoutResult): SpanRange? =
      range.takeIf { it.start < it.end && it.end <= layout.input.text.length }
  }
}
