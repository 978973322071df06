// The destinations a graph holds, keyed by id in a sparse array, and the id of its start destination.
package navgraph

import androidx.collection.x_2
import navcommon.NavDestination

class NavGraphNodes {
    val destinations = x_2()
    var startId = 0

    fun find(id: Int): NavDestination? = destinations.get(id) as NavDestination?
}
