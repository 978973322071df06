// Stands in for a reactive library's consumer of one value.
package consumers

interface ValueConsumer {
    fun accept(value: Any?)
}
