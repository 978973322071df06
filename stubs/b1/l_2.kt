// Stands in for Compose UI's IntSize (boxed): width in the high 32 bits of a, height in the low.
package b1

data class l_2(@JvmField val a: Long)
