// The saved-state registry of an owner: attached once (running its attach callback), then restored
// once from the owner's saved state.
package stateregistry

import android.os.Bundle

class StateRegistryImpl(val owner: Any, private val onAttach: () -> Unit) {
    var attached = false
        private set
    var isRestored = false
        private set
    var restoredState: Bundle? = null
        private set

    fun performAttach() {
        check(!attached) { "SavedStateRegistry was already attached." }
        onAttach()
        attached = true
    }

    fun performRestore(savedState: Bundle?) {
        check(attached) { "You must call performAttach() before calling performRestore(Bundle)." }
        check(!isRestored) { "SavedStateRegistry was already restored." }
        restoredState = savedState
        isRestored = true
    }
}
