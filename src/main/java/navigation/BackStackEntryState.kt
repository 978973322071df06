/*
 * Wraps a NavBackStackEntry and copies its id, destination, arguments and saved state into fields.
 * updateState attaches and restores the saved state controller on its first call only, then passes
 * the lower of lifecycleState and maxLifecycle to lifecycle.
 */
package navigation

import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.lifecycle.D_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.e0_2
import androidx.lifecycle.h0_2
import callbacks.EntryCallback
import com.stripe.android.view.o
import navcommon.NavBackStackEntry
import statecontrol.StateRegistryController
import stateregistry.StateRegistryImpl

internal class BackStackEntryState(val entry: NavBackStackEntry) {
    var savedStateAttached = false
    val destination = entry.destination
    val savedState = entry.savedState
    var lifecycleState: Lifecycle.State = entry.lifecycleState
    val viewModelStoreNonConfigurationState = entry.viewModelStoreNonConfigurationState
    val id = entry.id
    val arguments = entry.arguments

    val savedStateController = StateRegistryController(StateRegistryImpl(entry, EntryCallback(entry, 5)))

    val defaultFactoryLazy = lazy(o(4))

    val lifecycle = D_2(entry)

    var maxLifecycle: Lifecycle.State = Lifecycle.State.INITIALIZED

    /**
     * Reading defaultFactoryLazy.value here forces that lazy during construction, so its
     * declaration has to stay above this line. Kotlin runs property initializers in declaration
     * order, so a later declaration would still be null at this point.
     */
    val defaultFactory = defaultFactoryLazy.value as h0_2

    val viewModelStoreLazy = lazy(o(5))

    /**
     * Returns a copy of [savedState], or null when there is none.
     */
    fun copySavedState(): Bundle? {
        val state = savedState ?: return null
        return a_2.b().apply {
            putAll(state)
        }
    }

    fun updateState() {
        if (!savedStateAttached) {
            savedStateController.impl.performAttach()
            savedStateAttached = true
            if (viewModelStoreNonConfigurationState != null) {
                e0_2.b(entry)
            }
            savedStateController.performRestore(savedState)
        }
        // The lifecycle is moved to the lower of the two states.
        if (lifecycleState.ordinal < maxLifecycle.ordinal) {
            // With lifecycleState RESUMED and maxLifecycle STARTED, STARTED is passed on. Because
            // maxLifecycle starts at INITIALIZED, INITIALIZED is passed until maxLifecycle is
            // raised, unless lifecycleState is DESTROYED.
            lifecycle.i(lifecycleState)
        } else {
            lifecycle.i(maxLifecycle)
        }
    }

    override fun toString(): String {
        val simpleName = entry::class.simpleName
        return "$simpleName($id) destination=$destination"
    }
}
