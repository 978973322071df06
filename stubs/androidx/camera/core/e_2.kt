// Stands in for the camera stack's output configuration: p resolves it against the camera's
// capabilities and a pair of stream configs (answered as the list of what it was given).
package androidx.camera.core

class e_2 {
  fun p(capabilities: Any?, primary: Any?, secondary: Any?): Any? = listOf(this, capabilities, primary, secondary)
}
