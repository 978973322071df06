// Stands in for AndroidX's coordinator layout: n its last window insets, o whether it draws the
// status bar background.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.L0_2

open class CoordinatorLayout(context: Context) : ViewGroup(context) {
    @JvmField
    var n: L0_2? = null

    @JvmField
    var o = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
