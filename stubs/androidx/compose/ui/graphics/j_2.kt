// Stands in for Compose's Android path: the platform path a and its reused matrix d.
package androidx.compose.ui.graphics

import android.graphics.Matrix
import android.graphics.Path

class j_2 {
  val a = Path()
  var d: Matrix? = null
}
