// Stands in for AndroidX Fragment's shrunk transition implementation: `j` puts a view's bounds on
// screen into the epicenter rectangle.
package androidx.fragment.app

import android.graphics.Rect
import android.view.View

open class y0_2 {
    companion object {
        @JvmStatic
        fun j(view: View, epicenter: Rect) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            epicenter.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
        }
    }
}
