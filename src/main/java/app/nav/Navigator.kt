// What DispatchLambda navigates with: a navigator handed a destination, the state that holds the
// back stack and graph and creates entries, and the destinations' hierarchy.
package app.nav

import android.os.Bundle
import navcommon.NavBackStackEntry
import navcommon.NavDestination
import navigation.NavGroup

class NavigatorState(private val root: NavGroup) {
    val backStack = mutableListOf<NavBackStackEntry>()

    fun graph(): NavGroup = root

    fun currentDestination(): NavDestination? = backStack.lastOrNull()?.destination

    fun createEntry(destination: NavDestination, args: Bundle?) = NavBackStackEntry(destination, args)
}

class NavigatorOwner(val state: NavigatorState)

/** Options a navigation is made with. */
class RouteOptions

open class DestinationNavigator(private val state: NavigatorState) {
    fun getState(): NavigatorState = state

    /** Returns the destination navigated to; this navigator takes the one it is handed. */
    open fun navigate(destination: NavDestination, args: Bundle?, options: RouteOptions?, extras: Any?): NavDestination? =
        destination
}

object Destinations {
    /** The destination followed by its parents up to the root graph. */
    fun hierarchy(destination: NavDestination): Sequence<NavDestination> = generateSequence(destination) { it.parent }
}
