package convert

/** A value that resolves itself. */
interface Resolvable {
    fun resolve(): Any?
}
