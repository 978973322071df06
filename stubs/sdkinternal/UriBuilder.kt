// Stands in for the social SDK's URI builder: an https URI of an authority, a path and the
// bundle's entries as query parameters.
package sdkinternal

import android.net.Uri
import android.os.Bundle

object UriBuilder {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun build(authority: String, path: String, parameters: Bundle?): Uri {
        val builder = Uri.Builder().scheme("https").authority(authority).path(path)
        parameters?.keySet()?.forEach { builder.appendQueryParameter(it, parameters.get(it)?.toString()) }
        return builder.build()
    }
}
