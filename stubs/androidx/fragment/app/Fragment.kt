// Stands in for AndroidX Fragment (an AAR only): the shared element callback of its enter
// transition.
package androidx.fragment.app

import android.app.SharedElementCallback

open class Fragment {
    @JvmField
    var enterTransitionCallback: SharedElementCallback? = null

    open fun getEnterTransitionCallback(): SharedElementCallback? = enterTransitionCallback
}
