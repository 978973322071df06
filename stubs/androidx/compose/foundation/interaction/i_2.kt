// Stands in for a Compose focus/hover interaction.
package androidx.compose.foundation.interaction

class i_2
