// Stands in for Compose UI's TextRange (boxed): packed start/end a; c is the empty range at 0.
package P0

data class Q_2(@JvmField val a: Long) {
    companion object {
        @JvmField val c: Long = 0L
    }
}
