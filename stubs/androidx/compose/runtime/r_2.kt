// Stands in for Compose runtime's ComposerImpl: a slot table read in order during a composition
// pass. Remembered values and the last seen inputs keep their slots across passes; the Empty mark
// fills a slot read for the first time. Groups nest; when the outermost one ends the pass is over
// and the next pass reads from the first slot again. Composition locals are those it is given.
package androidx.compose.runtime

class r_2(private val locals: Map<Any, Any?> = emptyMap()) : Composer {
    private val slots = ArrayList<Any?>()
    private var next = 0
    private var depth = 0

    // startReplaceGroup
    fun X(key: Int) {
        depth++
    }

    // end of a group; isNode is false for the groups here
    fun p(isNode: Boolean) {
        check(depth > 0) { "no group to end" }
        if (--depth == 0) next = 0
    }

    // rememberedValue
    fun L(): Any? {
        if (next == slots.size) slots.add(l_2.a)
        return slots[next++]
    }

    // updateRememberedValue: the slot just read
    fun h0(value: Any?) {
        slots[next - 1] = value
    }

    // changed(Object)
    fun f(value: Any?): Boolean = changed(value) { old -> old != value }

    // changed(Int)
    fun d(value: Int): Boolean = changed(value) { old -> old != value }

    // changedInstance
    fun h(value: Any?): Boolean = changed(value) { old -> old !== value }

    // consume(CompositionLocal)
    fun j(local: Any): Any? {
        check(locals.containsKey(local)) { "CompositionLocal $local not present" }
        return locals[local]
    }

    private inline fun changed(value: Any?, differs: (Any?) -> Boolean): Boolean {
        val old = L()
        if (old !== l_2.a && !differs(old)) return false
        h0(value)
        return true
    }
}
