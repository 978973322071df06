// Stands in for Compose's text annotation scope: a is a style chain (d appends a block, like a
// modifier's then) and b the chain it ends up with.
package androidx.compose.foundation.text

class g0_2(val a: Chain) {
  class Chain(val blocks: List<Any?>) {
    fun d(block: Any?): Chain = Chain(blocks + block)
  }

  var b: Chain? = null
}
