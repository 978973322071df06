// Stands in for Compose's text layout result: a plain monospace layout of the input text, each
// character charWidth wide and each line ('\n' separated) lineHeight high.
package app.text

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.graphics.j_2

class LayoutResult(val input: Input, private val charWidth: Float, private val lineHeight: Float) {
  class Input(val text: CharSequence)

  inner class Paragraph {
    fun lineForOffset(offset: Int): Int = input.text.subSequence(0, offset).count { it == '\n' }
  }

  val paragraph = Paragraph()

  fun boundingBox(offset: Int): RectF {
    val left = (offset - (input.text.lastIndexOf('\n', offset - 1) + 1)) * charWidth
    val top = paragraph.lineForOffset(offset) * lineHeight
    return RectF(left, top, left + charWidth, top + lineHeight)
  }

  fun pathForRange(start: Int, end: Int): j_2 =
    j_2().also { path -> for (i in start until end) path.a.addRect(boundingBox(i), Path.Direction.CW) }
}
