// Stands in for Compose's relative layout bounds.
package androidx.compose.ui.spatial

class c_2
