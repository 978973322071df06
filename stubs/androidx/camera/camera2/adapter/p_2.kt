// Stands in for CameraX camera2's adapter (shrunk name p_2) that carries a framework capture
// callback (field a) as a CameraX capture callback.
package androidx.camera.camera2.adapter

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.impl.q_2

class p_2(@JvmField val a: CameraCaptureSession.CaptureCallback) : q_2()
