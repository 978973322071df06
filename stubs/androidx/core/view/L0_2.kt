// Stands in for AndroidX core's window insets wrapper over the platform insets: d() the system
// window top inset, a its implementation with s() telling whether the insets are consumed.
package androidx.core.view

import android.view.WindowInsets

@Suppress("DEPRECATION")
class L0_2(platform: WindowInsets) {
    @JvmField
    val a = Impl(platform)

    fun d(): Int = a.platform.systemWindowInsetTop

    override fun equals(other: Any?): Boolean = other is L0_2 && other.a.platform == a.platform

    override fun hashCode(): Int = a.platform.hashCode()

    class Impl(@JvmField val platform: WindowInsets) {
        fun s(): Boolean = platform.isConsumed
    }
}
