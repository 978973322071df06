// Stands in for the social SDK's billing client wrapper: querying purchases of a product type runs
// the purchases query task (TaskRunnable kind 9) over the billing client it wraps.
package billing

import android.content.Context
import android.util.Log
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import dispatch.TaskRunnable

class BillingClientWrapper(billingClient: Any?) {
    val productQuery = ProductQueryTask(billingClient)

    fun queryPurchases(productType: IAPProductType, completionHandler: Runnable) =
        TaskRunnable(productQuery, 9, productType, completionHandler).run()
}

/** The class the crash guard marks when querying purchases through the wrapper fails. */
class BillingClientProxy

/** Completion after a purchases query: reports which billing library version was queried. */
class BillingClientRunnable(val version: BillingClientVersion, val context: Context, val kind: Int) : Runnable {
    override fun run() {
        Log.d("BillingClientRunnable", "Purchases queried with billing library $version")
    }
}
