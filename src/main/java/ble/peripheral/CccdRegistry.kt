package ble.peripheral

/** The characteristics each device has enabled notifications or indications for. */
object CccdRegistry {
    @JvmField
    val subscriptions = HashMap<String, MutableSet<String>>()
}
