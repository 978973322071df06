/*
 * Checks what IndexedFunction gives for each kind number: values read from a destination, its
 * graph or an ItemState, a flag set on a NavOptionsBuilder, and night mode read from Resources.
 */
package navigation

import navcommon.NavDestination
import navcommon.NavOptionsBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uistate.ItemState

@RunWith(RobolectricTestRunner::class)
class IndexedFunctionTest {
    @Test
    fun kindsGiveTheirResults() {
        val graph = NavGroup(1)
        val start = NavDestination(5).also(graph::addDestination)
        val other = NavDestination(6).also(graph::addDestination)
        graph.nodes.startId = 5
        val item = ItemState("k", "v", "l", "t")
        // Kind 0 gives the id, kind 2 gives the parent graph, or null for a destination never
        // added, and kinds 15 to 18 give the four ItemState fields in constructor order.
        for ((kind, input, expected) in listOf(
            Triple(0, start, 5),
            Triple(2, start, graph),
            Triple(3, other, null),
            Triple(2, NavDestination(9), null),
            Triple(4, null, false),
            Triple(15, item, "k"),
            Triple(16, item, "v"),
            Triple(17, item, "l"),
            Triple(18, item, "t"),
            Triple(6, null, Unit),
        )) assertEquals("kind $kind", expected, IndexedFunction(kind).invoke(input))
        // Kinds 9 to 13 take other input types, so an ItemState fails the cast.
        for (kind in 9..13) assertThrows(ClassCastException::class.java) { IndexedFunction(kind).invoke(item) }
    }

    @Test
    fun kind1SetsLaunchSingleTop() {
        val builder = NavOptionsBuilder()
        IndexedFunction(1).invoke(builder)
        assertTrue(builder.launchSingleTop)
    }

    @Test
    fun kind5TellsNightModeFromUiMode() {
        assertEquals(false, IndexedFunction(5).invoke(RuntimeEnvironment.getApplication().resources))
        // Adds the night qualifier to the running configuration, so the same call now reports
        // true.
        RuntimeEnvironment.setQualifiers("+night")
        assertEquals(true, IndexedFunction(5).invoke(RuntimeEnvironment.getApplication().resources))
    }
}
