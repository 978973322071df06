// Stands in for Compose's mutable interaction source: b emits an interaction (kept in order).
package androidx.compose.foundation.interaction

class l_2 : k_2 {
  val emitted = mutableListOf<Any>()

  fun b(interaction: Any): Boolean = emitted.add(interaction)
}
