// Stands in for the payments SDK's embedded sheet navigator, its screens and SheetActivityStateHolder.State.
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentelement.embedded.sheet

import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor

object EmbeddedNavigator {
    @JvmStatic fun a(screen: Screen) = listOf("EmbeddedNavigator.a", screen)

    open class Screen {
        object ManageAll {
            @JvmStatic fun e(state: ManageScreenInteractor.State) = listOf("EmbeddedNavigator.Screen.ManageAll.e", state)
        }
    }
}

class SheetActivityStateHolder {
    class State
}
