package ble.peripheral

import completion.CompletionCallback

/** A descriptor read waiting for its GATT callback; completion receives its result. */
class PendingDescriptorRead(@JvmField val completion: CompletionCallback)
