// Stands in for a shrunk library lambda class: kind 4 makes the default view-model factory, kind 5
// a view-model store; built from an object, it hands that object back.
package com.stripe.android.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.h0_2

class o private constructor(private val kind: Int, private val target: Any?) : () -> Any? {
    constructor(kind: Int) : this(kind, null)
    constructor(target: Any) : this(-1, target)

    override fun invoke(): Any? = when (kind) {
        4 -> h0_2()
        5 -> ViewModelStore()
        else -> target
    }
}
