// Stands in for AppCompat's cascading popup menus: a menu model that closes and performs its
// items, an item, a shown menu, and the controller's hover handler with the menus it shows.
package menus

import android.os.Handler

open class MenuModel {
    @JvmField
    var closed = false

    @JvmField
    val performed = ArrayList<MenuEntry>()

    fun close() {
        closed = true
    }

    fun performItemAction(item: MenuEntry) {
        performed.add(item)
    }
}

open class MenuEntry

class ShownMenu(@JvmField val menu: MenuModel)

class PopupMenuController(@JvmField val handler: Handler) {
    @JvmField
    val showingMenus = ArrayList<ShownMenu>()
}
