// Stands in for the social SDK's in-app purchase helpers: the product types (with the billing
// library's type string) and the billing library versions.
package com.facebook.appevents.iap

object InAppPurchaseUtils {
    enum class IAPProductType(val type: String) {
        INAPP("inapp"),
        SUBS("subs"),
    }

    enum class BillingClientVersion {
        NONE,
        V1,
        V2_V4,
        V5_V7,
    }
}
