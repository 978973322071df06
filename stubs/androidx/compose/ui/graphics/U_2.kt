// Stands in for Compose UI's Shadow under its shrunk name: colour, packed offset and blur radius.
package androidx.compose.ui.graphics

data class U_2(val color: Long, val offset: Long, val blurRadius: Float)
