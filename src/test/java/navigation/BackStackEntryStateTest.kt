/*
 * Checks how BackStackEntryState follows a NavBackStackEntry: it restores the saved state, caps
 * the lifecycle at maxLifecycle, copies the saved Bundle and names entry and destination in
 * toString.
 */
package navigation

import android.os.Bundle
import androidx.lifecycle.Lifecycle.State
import navcommon.NavBackStackEntry
import navcommon.NavDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackStackEntryStateTest {
    /**
     * Builds an entry on destination 7 with id "e1", saved state holding k=1 and lifecycle
     * RESUMED, unless a test overrides them.
     */
    private fun entry(saved: Bundle? = Bundle().apply { putInt("k", 1) }, state: State = State.RESUMED) =
        NavBackStackEntry(NavDestination(7), Bundle().apply { putString("arg", "a") }, saved, state, Any(), "e1")

    @Test
    fun updateStateRestoresTheSavedStateOnTheFirstCallOnly() {
        val entry = entry()
        val state = BackStackEntryState(entry)
        state.updateState()
        state.updateState()
        // Even after two calls, the controller holds the entry's saved Bundle itself, not a copy.
        assertSame(entry.savedState, state.savedStateController.impl.restoredState)
    }

    @Test
    fun updateStateMovesTheLifecycleToTheLowerState() {
        // Each row gives entry state, maxLifecycle and the expected result, which is the lower of
        // the two, DESTROYED being lowest of all.
        for ((current, max, expected) in listOf(
            Triple(State.RESUMED, State.STARTED, State.STARTED),
            Triple(State.CREATED, State.RESUMED, State.CREATED),
            Triple(State.RESUMED, State.INITIALIZED, State.INITIALIZED),
            Triple(State.DESTROYED, State.INITIALIZED, State.DESTROYED),
        )) {
            val state = BackStackEntryState(entry(state = current))
            state.maxLifecycle = max
            state.updateState()
            assertEquals("$current/$max", expected, state.lifecycle.currentState)
        }
    }

    @Test
    fun copySavedStateCopiesOrGivesNull() {
        val entry = entry()
        val copy = BackStackEntryState(entry).copySavedState()!!
        // The copy is a distinct Bundle: changing it leaves the entry's value at 1.
        assertNotSame(entry.savedState, copy)
        copy.putInt("k", 2)
        assertEquals(1, entry.savedState!!.getInt("k"))
        assertNull(BackStackEntryState(entry(saved = null)).copySavedState())
    }

    @Test
    fun toStringNamesEntryAndDestination() {
        assertEquals("NavBackStackEntry(e1) destination=NavDestination(7)", BackStackEntryState(entry()).toString())
    }
}
