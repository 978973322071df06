// Stands in for Material's app bar layout: g its last window insets, w its status bar foreground,
// topInset the top inset of g.
package com.google.android.material.appbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.core.view.L0_2

open class AppBarLayout(context: Context) : LinearLayout(context) {
    @JvmField
    var g: L0_2? = null

    @JvmField
    var w: Drawable? = null

    val topInset: Int
        get() = g?.d() ?: 0
}
