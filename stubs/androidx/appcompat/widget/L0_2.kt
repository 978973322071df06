// Stands in for AppCompat's menu item hover listener: l on hover exit, p on hover enter.
package androidx.appcompat.widget

import android.view.MenuItem
import menus.MenuEntry
import menus.MenuModel

interface L0_2 {
    fun l(menu: MenuModel, item: MenuItem)

    fun p(menu: MenuModel, item: MenuEntry)
}
