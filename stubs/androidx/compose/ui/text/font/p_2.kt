// Stands in for Compose UI's FontSynthesis: the flags a (65535 for all).
package androidx.compose.ui.text.font

data class p_2(@JvmField val a: Int)
