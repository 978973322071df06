// Stands in for the SDK's API dispatcher: dispatching hands a key and value to the entry.
package dispatcher

import api.ApiEntry

open class ApiDispatcher {
    fun dispatch(entry: ApiEntry, value: Map.Entry<*, *>) {
        synchronized(entry) { entry.arguments[value.key] = value.value }
    }
}
