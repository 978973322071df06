// Stands in for Compose's link interaction state: b answers its active state bits with h().
package androidx.compose.foundation.text

class c0_2(val b: States) {
  class States(private val bits: Int) {
    fun h(): Int = bits
  }
}
