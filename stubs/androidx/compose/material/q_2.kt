// Stands in for Material's swipeable sheet drag state: its sheet state a moves its offset within
// bounds by a delta (e answers the part used), and the pager's physics keep two float states.
package androidx.compose.material

import androidx.compose.foundation.gestures.z_2

class q_2(val a: Sheet) : z_2 {
  class FloatState {
    var value = 0.0f

    fun i(value: Float) {
      this.value = value
    }
  }

  class Physics(val i: FloatState, val j: FloatState)

  class Pager(val a: Physics)

  class Sheet(val m: Pager, var offset: Float, private val min: Float, private val max: Float) {
    fun e(delta: Float): Float {
      val moved = (offset + delta).coerceIn(min, max)
      val used = moved - offset
      offset = moved
      return used
    }
  }
}
