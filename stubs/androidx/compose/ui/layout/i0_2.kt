// Stands in for Compose's placement scope: j places an item at a packed position (kept in order).
package androidx.compose.ui.layout

class i0_2 {
  val placed = mutableListOf<Pair<j0_2, Long>>()

  companion object {
    fun j(scope: i0_2, placeable: j0_2, position: Long) {
      scope.placed.add(placeable to position)
    }
  }
}
