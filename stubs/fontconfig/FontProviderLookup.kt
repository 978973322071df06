// Stands in for the emoji library's font provider lookup: the installed content provider that
// answers the emoji font action, or null when there is none.
package fontconfig

import android.content.Context
import android.content.Intent
import fontrequest.FontRequestLoader

object FontProviderLookup {
    class Holder(val loader: Any)

    @JvmStatic
    fun find(context: Context): Holder? =
        context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .firstOrNull { it.providerInfo != null }
            ?.let { Holder(FontRequestLoader(it.providerInfo.authority)) }
}
