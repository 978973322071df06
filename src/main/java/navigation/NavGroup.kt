// A navigation graph: a destination holding other destinations, with the animation and pop-up-to
// scopes its options are built with and the controller's view model.
package navigation

import androidx.lifecycle.ViewModel
import navcommon.NavDestination
import navgraph.NavGraphNodes

class NavGroup(id: Int) : NavDestination(id), Iterable<NavDestination> {
    val nodes = NavGraphNodes()

    fun addDestination(node: NavDestination) {
        node.parent = this
        nodes.destinations.put(node.id, node)
    }

    override fun iterator(): MutableIterator<NavDestination> = NavDestinationIterator(nodes)
}

class AnimScope {
    var enter = -1
    var exit = -1
}

class PopScope {
    var inclusive = false
    var saveState = false
}

class StateViewModel : ViewModel()
