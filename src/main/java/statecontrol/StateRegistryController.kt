// Drives an owner's saved-state registry: restoring attaches it first when that has not happened.
package statecontrol

import android.os.Bundle
import stateregistry.StateRegistryImpl

class StateRegistryController(val impl: StateRegistryImpl) {
    fun performRestore(savedState: Bundle?) {
        if (!impl.attached) impl.performAttach()
        impl.performRestore(savedState)
    }
}
