// Stands in for a Compose press interaction.
package androidx.compose.foundation.interaction

class m_2
