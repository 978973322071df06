// The value restored for a saved null.
package util

enum class NullValue { INSTANCE }
