// Stands in for Compose's shrunk text context menu host: `a` is the view that starts the menu's
// action mode.
package androidx.compose.foundation.text.contextmenu.internal

import android.view.View

class g_2(@JvmField val a: View)
