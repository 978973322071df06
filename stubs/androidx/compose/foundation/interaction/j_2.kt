// Stands in for Compose foundation's MutableInteractionSource; only passed through here.
package androidx.compose.foundation.interaction

interface j_2
