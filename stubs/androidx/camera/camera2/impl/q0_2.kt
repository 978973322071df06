// Stands in for the camera stack's request manager: the lock l guards the running requests y.
package androidx.camera.camera2.impl

import kotlinx.coroutines.Job

class q0_2 {
  val l = Any()
  val y = mutableSetOf<Job>()
}
