// Stands in for Compose UI's Constraints (boxed: packed a). 16 bits each, from the low end: min
// width, max width, min height, max height; 0xFFFF is infinity. a copies constraints: each set bit
// of mask (0 min width .. 3 max height) keeps that bound of source, the others take the arguments.
package b1

class a_2(@JvmField val a: Long) {
    companion object {
        private const val INFINITY = 0xFFFF

        private fun bound(constraints: Long, index: Int): Int {
            val value = ((constraints ushr (16 * index)) and 0xFFFFL).toInt()
            return if (value == INFINITY) Int.MAX_VALUE else value
        }

        fun j(constraints: Long): Int = bound(constraints, 0)

        fun h(constraints: Long): Int = bound(constraints, 1)

        fun i(constraints: Long): Int = bound(constraints, 2)

        fun g(constraints: Long): Int = bound(constraints, 3)

        fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, source: Long): Long {
            val given = intArrayOf(minWidth, maxWidth, minHeight, maxHeight)
            var packed = 0L
            for (index in 0..3) {
                val value = if (mask and (1 shl index) != 0) bound(source, index) else given[index]
                packed = packed or ((if (value == Int.MAX_VALUE) INFINITY else value).toLong() shl (16 * index))
            }
            return packed
        }
    }
}
