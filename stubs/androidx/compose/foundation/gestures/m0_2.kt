// Stands in for Compose's scrolling logic scope: a scrolls by a packed delta from a source (kept).
package androidx.compose.foundation.gestures

class m0_2 : T_2 {
  val scrolled = mutableListOf<Pair<Int, Long>>()

  fun a(source: Int, delta: Long): Long {
    scrolled.add(source to delta)
    return delta
  }
}
