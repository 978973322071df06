// Stands in for Compose's reusable graphics layer scope: j sets the shape, e the clip flag.
package androidx.compose.ui.graphics

class S_2 : E_2 {
  var shape: Any? = null
  var clip = false

  fun j(shape: Any?) {
    this.shape = shape
  }

  fun e(clip: Boolean) {
    this.clip = clip
  }
}
