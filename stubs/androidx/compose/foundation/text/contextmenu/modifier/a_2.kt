// Stands in for Compose's text context-menu data node, holding the data o it contributes.
package androidx.compose.foundation.text.contextmenu.modifier

import androidx.compose.ui.node.y0_2

class a_2(val o: Any?) : y0_2
