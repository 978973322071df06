// Stands in for a shrunk library lambda class run when an entry's saved-state registry is attached;
// its body is library work these files do not show.
package callbacks

class EntryCallback(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {}
}
