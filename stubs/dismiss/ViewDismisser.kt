// Stands in for the accessibility dismiss action of a swipe-dismissable view.
package dismiss

import android.view.View

interface ViewDismisser {
    fun e(view: View): Boolean
}
