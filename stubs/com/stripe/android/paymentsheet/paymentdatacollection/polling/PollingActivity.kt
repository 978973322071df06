// Stands in for the payments SDK's PollingActivity (a synthetic lambda body).
// Each call returns its target name and arguments, so a caller can see which target it reached.
package com.stripe.android.paymentsheet.paymentdatacollection.polling

import androidx.compose.runtime.d1_2

class PollingActivity {
    companion object {
        @JvmStatic fun m(activity: PollingActivity, state: d1_2) = listOf("PollingActivity.m", activity, state)
    }
}
