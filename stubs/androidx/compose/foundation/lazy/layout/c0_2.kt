// Stands in for Compose's lazy saveable state holder: built from a registry, restored values and
// a parent holder; c keeps the keys of the items in use (i adds one).
package androidx.compose.foundation.lazy.layout

import app.saving.StateHolder
import app.saving.StateRegistry

class c0_2(val registry: StateRegistry, val restored: Map<Any?, Any?>, val parent: StateHolder) {
  class Keys {
    val keys = mutableSetOf<Any?>()

    fun i(key: Any?): Boolean = keys.add(key)
  }

  val c = Keys()
}
