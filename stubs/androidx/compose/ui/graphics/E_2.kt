// Stands in for Compose's graphics layer scope.
package androidx.compose.ui.graphics

interface E_2
