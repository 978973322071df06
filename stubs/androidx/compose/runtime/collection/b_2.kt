// Stands in for Compose's mutable vector: j removes an item.
package androidx.compose.runtime.collection

class b_2 {
  val items = mutableListOf<Any?>()

  fun j(item: Any?): Boolean = items.remove(item)
}
