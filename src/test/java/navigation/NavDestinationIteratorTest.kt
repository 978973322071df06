/*
 * Checks that a NavGroup iterates its destinations in ascending id order and that its iterator's
 * remove follows java.util.Iterator rules while detaching the removed destination.
 */
package navigation

import navcommon.NavDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class NavDestinationIteratorTest {
    /**
     * The destinations are added out of order, 30, 10, 20, to show that iteration sorts them by
     * id.
     */
    private fun graph() = NavGroup(1).apply { listOf(30, 10, 20).forEach { addDestination(NavDestination(it)) } }

    @Test
    fun walksInOrderAndRemovesInPlace() {
        val graph = graph()
        assertEquals(listOf(10, 20, 30), graph.map { it.id })
        val it = graph.iterator()
        assertThrows(IllegalStateException::class.java) { it.remove() }
        it.next()
        val removed = it.next()
        it.remove()
        assertNull(removed.parent)
        // A second remove with no next in between is refused.
        assertThrows(IllegalStateException::class.java) { it.remove() }
        assertEquals(30, it.next().id)
        assertFalse(it.hasNext())
        assertThrows(NoSuchElementException::class.java) { it.next() }
        assertEquals(listOf(10, 30), graph.map { d -> d.id })
        assertNull(graph.nodes.find(20))
    }
}
