/*
 * Maps one argument to a result chosen by the integer kind fixed at construction. Depending on
 * kind, it reads a destination's id, sets launchSingleTop, finds a parent graph, tests uiMode bits
 * or reads an ItemState field.
 */
package navigation

import android.content.res.Configuration
import android.content.res.Resources
import navcommon.NavDestination
import navcommon.NavOptionsBuilder
import uistate.ItemState

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class IndexedFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return (input as NavDestination).id
            1 -> {
                (input as NavOptionsBuilder).launchSingleTop = true
                return Unit
            }
            2, 3 -> {
                val destination = input as NavDestination
                val parent = destination.parent
                // The parent comes back only when this destination is the parent's start
                // destination; in every other case, including no parent, the result is null.
                return if (parent != null && parent.nodes.startId == destination.id) destination.parent else null
            }
            4 -> return false
            5 -> {
                // Night mode check on the configuration's UI mode.
                return ((input as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
            9, 10, 11, 12, 13 -> throw ClassCastException()
            15 -> return (input as ItemState).key
            16 -> return (input as ItemState).value
            17 -> return (input as ItemState).label
            18 -> return (input as ItemState).tag
            else -> return Unit
        }
    }
}
