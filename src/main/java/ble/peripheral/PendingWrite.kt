package ble.peripheral

import completion.CompletionCallback

/** A characteristic write waiting for its GATT callback; completion receives its result. */
class PendingWrite(@JvmField val completion: CompletionCallback)
