/*
 * Holds one device's updated connection parameters (interval, latency, supervision timeout and
 * status, all Long) as an immutable value. Equality, hashing and text form are written out by
 * hand, and the field comparisons and hashes go through D0_2.
 */
package ble.peripheral

import androidx.datastore.preferences.protobuf.D0_2

data class ConnectionParametersUpdated(
    val deviceId: String,
    val interval: Long,
    val latency: Long,
    val supervisionTimeout: Long,
    val status: Long
) {
    // Field-wise comparison through the shared equality helper.
    override fun equals(other: Any?): Boolean {
        // Requires the exact same runtime class, so null or any other type is rejected before the
        // identity shortcut is tried.
        if (other == null || other.javaClass != javaClass) {
            return false
        }
        if (this === other) {
            return true
        }
        // This cast cannot fail, because the class check above has already matched.
        val that = other as ConnectionParametersUpdated
        return D0_2.g(deviceId, that.deviceId) &&
            D0_2.g(interval, that.interval) &&
            D0_2.g(latency, that.latency) &&
            D0_2.g(supervisionTimeout, that.supervisionTimeout) &&
            D0_2.g(status, that.status)
    }

    override fun hashCode(): Int {
        // Seeded with the class hash, then each field is folded in as result = 31 * result + hash
        // in declaration order, so two values differing only by swapped interval and latency
        // normally hash differently.
        var result = javaClass.hashCode()
        result = 31 * result + D0_2.h(deviceId)
        result = 31 * result + D0_2.h(interval)
        result = 31 * result + D0_2.h(latency)
        result = 31 * result + D0_2.h(supervisionTimeout)
        result = 31 * result + D0_2.h(status)
        return result
    }

    override fun toString(): String =
        "BleConnectionParametersUpdated(deviceId=$deviceId, interval=$interval, latency=$latency, " +
            "supervisionTimeout=$supervisionTimeout, status=$status)"
}
