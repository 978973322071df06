// Stands in for the social SDK's context holder: the application context it was initialised with
// and the Graph API version its requests name.
package sdk

import android.content.Context

object ContextProvider {
    private var applicationContext: Context? = null
    private val graphApiVersion = "v21.0"

    @JvmStatic
    fun sdkInitialize(context: Context) {
        applicationContext = context.applicationContext
    }

    @JvmStatic
    fun getApplicationContext(): Context =
        applicationContext ?: throw IllegalStateException("The SDK has not been initialized")

    @JvmStatic
    fun getGraphApiVersion(): String = graphApiVersion
}
