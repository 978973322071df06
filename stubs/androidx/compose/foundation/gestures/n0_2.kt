// Stands in for Compose's scrolling logic: its orientation d.
package androidx.compose.foundation.gestures

class n0_2(val d: Orientation)
