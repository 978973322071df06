// Stands in for the camera library's shrunk camera: its id (`c()`) and its observed state.
package androidx.camera.core.impl

import androidx.lifecycle.LiveData
import core.LifecycleSource

open class z_2(private val id: String, private val state: LiveData<*>?) : LifecycleSource {
    fun c(): String = id

    override fun stateData(): LiveData<*>? = state
}
