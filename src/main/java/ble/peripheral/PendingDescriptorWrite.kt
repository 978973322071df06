package ble.peripheral

import completion.CompletionCallback

/** A descriptor write waiting for its GATT callback; completion receives its result. */
class PendingDescriptorWrite(@JvmField val completion: CompletionCallback)
