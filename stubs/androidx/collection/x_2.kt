// Stands in for androidx.collection's sparse array (SparseArrayCompat) under its shrunk name: values
// kept in key order; a removed slot holds the deleted mark until the garbage flag compacts the array.
package androidx.collection

private val DELETED = Any()

class x_2 {
    private var keys = IntArray(0)
    /** The values, key order; a removed slot holds [x_2.c]. */
    var c = arrayOfNulls<Any?>(0)
    /** Set when a slot was marked deleted and the arrays are not compacted yet. */
    var a = false
    private var size = 0

    /** The number of values. */
    fun f(): Int {
        if (a) gc()
        return size
    }

    /** The value at [index] in key order. */
    fun g(index: Int): Any? {
        if (a) gc()
        return c[index]
    }

    fun get(key: Int): Any? {
        val i = keys.binarySearch(key, 0, size)
        return if (i < 0 || c[i] === DELETED) null else c[i]
    }

    fun put(key: Int, value: Any?) {
        if (a) gc()
        var i = keys.binarySearch(key, 0, size)
        if (i >= 0) {
            c[i] = value
            return
        }
        i = i.inv()
        keys = keys.copyOf(size + 1).also { keys.copyInto(it, i + 1, i, size) }.also { it[i] = key }
        c = c.copyOf(size + 1).also { c.copyInto(it, i + 1, i, size) }.also { it[i] = value }
        size++
    }

    private fun gc() {
        var o = 0
        for (i in 0 until size) {
            if (c[i] !== DELETED) {
                keys[o] = keys[i]
                c[o++] = c[i]
            }
        }
        for (i in o until size) c[i] = null
        size = o
        a = false
    }

    companion object {
        /** The mark of a deleted slot. */
        val c: Any get() = DELETED
    }
}
