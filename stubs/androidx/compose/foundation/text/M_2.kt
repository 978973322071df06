// Stands in for Compose's text layout helpers: l pairs each measured item with a lambda giving its
// position from the positions list (null when there is none).
package androidx.compose.foundation.text

object M_2 {
  fun l(data: List<*>, positions: Any?): List<Pair<Any?, (() -> Any?)?>>? =
    (positions as List<*>?)?.let { list ->
      data.mapIndexed { i, item -> item to list.getOrNull(i)?.let { position -> { position } } }
    }
}
