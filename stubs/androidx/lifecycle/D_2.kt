// Stands in for androidx.lifecycle's LifecycleRegistry under its shrunk name: the lifecycle of an
// owner, moved to a state by i().
package androidx.lifecycle

class D_2(val owner: Any) {
    var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
        private set

    fun i(state: Lifecycle.State) {
        currentState = state
    }
}
