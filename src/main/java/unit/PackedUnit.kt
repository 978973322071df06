// A text unit (value and unit type) packed into one Long.
package unit

data class PackedUnit(val value: Long)
