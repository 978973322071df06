// Stands in for Compose's lazy layout item state tracker: o is its pending handle (b cancels it).
package androidx.compose.foundation.lazy.layout

class d_2(var o: Handle?) {
  class Handle {
    var cancelled = false

    fun b() {
      cancelled = true
    }
  }
}
