// Stands in for Material's swipe-to-dismiss behavior: s(view) whether the view may be dismissed,
// d the swipe direction (0 start to end, 1 end to start, 2 any).
package com.google.android.material.behavior

import android.view.View

open class SwipeDismissBehavior<V : View> {
    @JvmField
    var d = 2

    open fun s(view: View): Boolean = true
}
