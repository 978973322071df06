// Stands in for Compose's shrunk floating action mode callback: marks the menu callback shown
// while the action mode lives.
package androidx.compose.foundation.text.contextmenu.internal

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class o(@JvmField val a: r_2) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        a.shown = true
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        a.shown = false
    }
}
