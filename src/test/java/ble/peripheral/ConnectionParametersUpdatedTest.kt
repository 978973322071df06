/*
 * Checks that ConnectionParametersUpdated behaves as a value: a copy is equal and has the same
 * hash code, a changed status breaks equality, it never equals null, and its text form uses the
 * BleConnectionParametersUpdated prefix.
 */
package ble.peripheral

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ConnectionParametersUpdatedTest {
    @Test
    fun equalityHashAndText() {
        val update = ConnectionParametersUpdated("d", 6, 0, 500, 0)
        assertEquals(update, update.copy())
        assertEquals(update.hashCode(), update.copy().hashCode())
        assertNotEquals(update, update.copy(status = 1))
        assertNotEquals(update, null)
        assertEquals("BleConnectionParametersUpdated(deviceId=d, interval=6, latency=0, supervisionTimeout=500, status=0)", update.toString())
    }
}
