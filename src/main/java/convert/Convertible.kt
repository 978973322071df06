package convert

/** A value that converts itself for the Dart side. */
interface Convertible {
    fun convert(): Any?
}
