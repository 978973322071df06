// Stands in for a Compose brush.
package androidx.compose.ui.graphics

class s_2
