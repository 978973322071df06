// Stands in for AndroidX core's window-insets listener of a view.
package androidx.core.view

import android.view.View

interface y_2 {
    fun i(view: View, insets: L0_2): L0_2
}
