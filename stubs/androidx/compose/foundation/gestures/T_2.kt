// Stands in for Compose's scroll scope.
package androidx.compose.foundation.gestures

interface T_2
