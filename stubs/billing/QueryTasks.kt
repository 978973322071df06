// Stands in for the social SDK's billing query tasks: each holds the billing client and the
// classes and methods of the billing library looked up by reflection, and collects the answers.
package billing

import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import java.lang.reflect.Method

private const val CLIENT = "com.android.billingclient.api.BillingClient"

open class BillingQuery(val billingClient: Any?) {
    val billingClientClass: Class<*> = Class.forName(CLIENT)
    val listenerClass: Class<*> = Class.forName("$CLIENT\$ResponseListener")
    val paramsClass: Class<*> = Class.forName("$CLIENT\$Params")

    /** What the billing client answered. */
    val received = ArrayList<Any?>()

    protected fun method(name: String, vararg types: Class<*>): Method = billingClientClass.getMethod(name, *types)
}

/** Purchase history and SKU details queries. */
class SkuQueryTask(billingClient: Any?) : BillingQuery(billingClient) {
    val queryCallback: Class<*> = listenerClass
    val queryMethod: Method = method("queryPurchaseHistoryAsync", String::class.java, listenerClass)
    val querySkuDetailsMethod: Method = method("queryDetailsAsync", paramsClass, listenerClass)
    val paramsBuilder = ParamsBuilder(paramsClass)

    class ParamsBuilder(private val paramsClass: Class<*>) {
        fun build(type: IAPProductType, skuList: List<*>): Any =
            paramsClass.getConstructor(String::class.java, List::class.java).newInstance(type.type, skuList)
    }
}

/** Purchases and product details queries. */
class ProductQueryTask(billingClient: Any?) : BillingQuery(billingClient) {
    val listenerCallback: Class<*> = listenerClass
    val queryMethod: Method = method("queryPurchasesAsync", paramsClass, listenerClass)
    val queryProductDetailsMethod: Method = method("queryDetailsAsync", paramsClass, listenerClass)
    val builderClass: Class<*> = Class.forName("$CLIENT\$Params\$Builder")
    val newBuilderMethod: Method = paramsClass.getMethod("newBuilder")
    val setProductTypeMethod: Method = builderClass.getMethod("setProductType", String::class.java)
    val buildMethod: Method = builderClass.getMethod("build")

    fun getProductDetailsParams(type: IAPProductType, productIds: List<*>): Any? =
        if (productIds.isEmpty()) null else SkuQueryTask.ParamsBuilder(paramsClass).build(type, productIds)
}
