// Stands in for Compose UI's TextFieldValue: text a, selection b (packed start/end), composition c;
// equal when all three are.
package androidx.compose.ui.text.input

import P0.AnnotatedString
import P0.Q_2

data class y_2(@JvmField val a: AnnotatedString, @JvmField val b: Long, @JvmField val c: Q_2?)
