// Stands in for Compose's placement scope: j places an item at a packed position (kept in order).
package androidx.compose.ui.layout

class i0_2 {
  val placed = mutableListOf<Pair<Any?, Long>>()

  companion object {
    fun j(scope: i0_2, placeable: Any?, position: Long) {
      scope.placed.add(placeable to position)
    }
  }
}
