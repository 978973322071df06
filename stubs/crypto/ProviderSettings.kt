// Stands in for the JOSE library's JCA context: the security provider to use, null for the
// platform default.
package crypto

import java.security.Provider

class ProviderSettings(kind: Int) {
    @JvmField
    var provider: Provider? = null
}
