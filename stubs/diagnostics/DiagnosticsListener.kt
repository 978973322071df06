// Stands in for the profile installer's diagnostics callback: d a diagnostic, f a result code.
package diagnostics

interface DiagnosticsListener {
    fun d()

    fun f(code: Int, data: Any?)
}
