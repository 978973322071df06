// Stands in for androidx.lifecycle's SavedStateHandleSupport under its shrunk name: b() enables
// saved-state handles on an owner; the handles' provider is not modelled here.
package androidx.lifecycle

object e0_2 {
    fun b(owner: Any) {}
}
