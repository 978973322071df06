// Stands in for Compose's scrollable state holder of the pending delta e.
package androidx.compose.foundation.gestures

class r0_2 {
  var e: Float = 0.0f
}
