// Stands in for Compose's shape built from a link's outline path.
package androidx.compose.foundation.text

import androidx.compose.ui.graphics.j_2

class A0_2(val a: j_2)
