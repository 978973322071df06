/*
 * Walks the destinations held by a NavGraphNodes in array order and lets each one be removed in
 * place after it has been returned.
 */
package navigation

import androidx.collection.x_2
import navcommon.NavDestination
import navgraph.NavGraphNodes

/**
 * Class to iterate nodes in [nodes]'s container. [index] is the array index of the
 * current destination in the [nodes] container.
 * [canRemove] represents if [remove] can be applied. [remove] can be applied after next()
 * is called.
 */
public class NavDestinationIterator internal constructor(
    private val nodes: NavGraphNodes
) : MutableIterator<NavDestination> {
    /**
     * Starts at -1 so the first next() increments it to 0 before reading.
     */
    private var index = -1
    private var canRemove = false

    public override fun hasNext(): Boolean {
        return index + 1 < nodes.destinations.f()
    }

    public override fun next(): NavDestination {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        this.canRemove = true
        return nodes.destinations.g(++index) as NavDestination
    }

    public override fun remove() {
        check(canRemove) { "You must call next() before you can remove an element" }
        val destinations = nodes.destinations
        (destinations.g(index) as NavDestination).parent = null
        // Mark the slot as deleted so the array is compacted later.
        val values = destinations.c
        if (values[index] !== x_2.c) {
            values[index] = x_2.c
            destinations.a = true
        }
        // Stepping index back means the following next() increments to the same position again:
        // after next() at 2, remove leaves 1 and the next call reads 2. canRemove turns false, so
        // a second remove fails until next() is called.
        index--
        canRemove = false
    }
}
