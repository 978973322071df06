// Stands in for Compose foundation's TextFieldSelectionManager: u shows or hides the floating
// toolbar, r sets the handle state, h enters selection mode; magnifierSize is what the magnifier
// centre was last computed for.
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.text.HandleState

class O_2 {
    var showFloatingToolbar = false
    var handleState = HandleState.None
    var magnifierSize: Any? = null

    fun u(show: Boolean) {
        showFloatingToolbar = show
    }

    fun r(state: HandleState) {
        handleState = state
    }

    fun h(showFloatingToolbar: Boolean) {
        handleState = HandleState.Selection
        this.showFloatingToolbar = showFloatingToolbar
    }
}
