// Stands in for Compose's draggable node: orientation J and the reverse-direction flag N.
package androidx.compose.foundation.gestures

class C_2(val J: Orientation, val N: Boolean)
