// Stands in for Compose UI's FontStyle: a is 0 for normal, 1 for italic.
package androidx.compose.ui.text.font

data class o(@JvmField val a: Int)
