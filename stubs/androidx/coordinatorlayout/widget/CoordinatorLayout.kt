// Stands in for AndroidX's coordinator layout: n its last window insets, o whether it draws the
// status bar background; its children carry ChildLayoutParams.
package androidx.coordinatorlayout.widget

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.L0_2
import coordinator.ChildLayoutParams

open class CoordinatorLayout(context: Context) : ViewGroup(context) {
    @JvmField
    var n: L0_2? = null

    @JvmField
    var o = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    override fun generateDefaultLayoutParams(): LayoutParams = ChildLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = ChildLayoutParams(p.width, p.height)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is ChildLayoutParams
}
