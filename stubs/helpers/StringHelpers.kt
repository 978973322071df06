// Stands in for the shrinker's outlined string helpers (concatenation, String.format over the
// first count arguments).
package helpers

object StringHelpers {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, expression: String): String =
        String.format(format, *args.copyOf(count))
}
