// Stands in for the camera library's camera info: the observable camera state.
package core

import androidx.lifecycle.LiveData

interface LifecycleSource {
    fun stateData(): LiveData<*>?
}
