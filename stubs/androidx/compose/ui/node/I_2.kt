// Stands in for Compose's layout-node draw scope: records what is drawn, a drawing the content.
package androidx.compose.ui.node

class I_2 {
  val drawn = mutableListOf<Any?>()

  fun a() {
    drawn.add("content")
  }
}
