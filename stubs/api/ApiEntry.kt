// Stands in for the SDK's API entry: the arguments dispatched to it, by key.
package api

class ApiEntry {
    val arguments = HashMap<Any?, Any?>()
}
