// Stands in for Compose's interaction source.
package androidx.compose.foundation.interaction

interface k_2
