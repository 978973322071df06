// Stands in for the install-referrer client: answers the referrer it was given (an install from
// no referrer answers null) and has no service connection to end.
package referrer

import android.os.Bundle
import com.android.installreferrer.api.ReferrerDetails

class ReferrerClient(private val installReferrer: String?) {
    fun getInstallReferrer(): ReferrerDetails =
        ReferrerDetails(Bundle().apply { putString("install_referrer", installReferrer) })

    fun endConnection() {}
}
