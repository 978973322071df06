// Stands in for Compose's draw-scope calls with default arguments (drawPath, drawRect with a brush):
// each call is recorded on the scope.
package app.draw

import androidx.compose.ui.graphics.j_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.node.I_2

object DrawCalls {
  fun drawPath(scope: I_2, path: j_2, brush: s_2, alpha: Float, style: Any?, mask: Int) {
    scope.drawn.add(listOf("path", path, brush))
  }

  fun drawBrush(scope: I_2, brush: s_2, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
    scope.drawn.add(listOf("rect", brush))
  }
}
