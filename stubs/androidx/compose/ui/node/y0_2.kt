// Stands in for Compose's traversable modifier node.
package androidx.compose.ui.node

interface y0_2
