// Stands in for the sqflite plug-in's result of one call: b on success, g on an SQLite error.
package results

interface ResultSink {
    fun b(result: Any?)

    fun g(message: String, details: Any?)
}
