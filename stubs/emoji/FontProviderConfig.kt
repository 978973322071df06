// Stands in for the emoji library's default config request: the context to look the emoji font
// provider up from.
package emoji

import android.content.Context

class FontProviderConfig(val context: Context)
