// Stands in for Compose foundation's text field state: the onValueChange callback v.
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.y_2

class LegacyTextFieldState(@JvmField val v: (y_2) -> Unit)
