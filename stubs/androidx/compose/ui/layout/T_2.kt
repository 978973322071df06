// Stands in for Compose UI's Measurable: N measures it under packed constraints.
package androidx.compose.ui.layout

interface T_2 {
    fun N(constraints: Long): j0_2
}
