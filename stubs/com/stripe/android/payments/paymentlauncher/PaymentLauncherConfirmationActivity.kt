// Stands in for the payments SDK's PaymentLauncherConfirmationActivity (a synthetic lambda body).
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.payments.paymentlauncher

import androidx.activity.OnBackPressedCallback

object PaymentLauncherConfirmationActivity {
    @JvmStatic fun k(callback: OnBackPressedCallback) = listOf("PaymentLauncherConfirmationActivity.k", callback)
}
