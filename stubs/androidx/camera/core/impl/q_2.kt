// Stands in for CameraX's capture callback base (core.impl, shrunk name q_2): what a capture
// request reports its completion or failure to.
package androidx.camera.core.impl

abstract class q_2
