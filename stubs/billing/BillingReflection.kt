// Stands in for the social SDK's reflection helper for the billing library: calls a method
// looked up at run time on a receiver of the given class.
package billing

import java.lang.reflect.Method

object BillingReflection {
    @JvmStatic
    fun invoke(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? =
        method.invoke(obj?.let { clazz.cast(it) }, *args)
}
