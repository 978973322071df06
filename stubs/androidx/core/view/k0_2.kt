// Stands in for a shrunk AndroidX runnable of several roles; kind 2 is the cascading popup menu's
// hover task: it closes the next shown menu and performs the hovered item in its menu.
package androidx.core.view

import menus.MenuEntry
import menus.MenuModel
import menus.ShownMenu

class k0_2(
    private val kind: Int,
    private val holder: Any?,
    private val next: Any?,
    private val item: Any?,
    private val menu: Any?
) : Runnable {
    override fun run() {
        if (kind == 2) {
            (next as ShownMenu?)?.menu?.close()
            (menu as MenuModel).performItemAction(item as MenuEntry)
        }
    }
}
