// Stands in for the camera stack's capture request holder: the lock d guards the open deferreds f.
package androidx.camera.camera2.impl

import kotlinx.coroutines.CompletableDeferred

class W_2 {
  val d = Any()
  val f = mutableListOf<CompletableDeferred<Unit>>()
}
