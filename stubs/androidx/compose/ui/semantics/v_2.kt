// Stands in for Compose UI's shrunk semantics property keys: `e` is one key.
package androidx.compose.ui.semantics

object v_2 {
    @JvmField
    val e: Any = "v_2.e"
}
