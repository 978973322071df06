// Stands in for Compose's draggable state.
package androidx.compose.foundation.gestures

interface z_2
