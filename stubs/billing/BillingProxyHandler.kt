// Stands in for the social SDK's billing listener handlers: a call on the listener proxy adds the
// list it delivers to the query task's results, then runs the completion runnables among the
// handler's arguments.
package billing

import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class BillingProxyHandler(private val task: Any, private val handlerArgs: Array<out Any?>) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        (args?.lastOrNull() as? List<*>)?.let { list -> synchronized(task) { (task as BillingQuery).received.addAll(list) } }
        handlerArgs.filterIsInstance<Runnable>().forEach { it.run() }
        return null
    }
}

class BillingListenerHandler(task: Any, productType: IAPProductType, completionHandler: Runnable) :
    InvocationHandler by BillingProxyHandler(task, arrayOf(productType, completionHandler))
