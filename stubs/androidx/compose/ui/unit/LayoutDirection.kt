// Stands in for Compose UI's LayoutDirection (ui-unit): the layout direction of a popup or text.
package androidx.compose.ui.unit

enum class LayoutDirection { Ltr, Rtl }
