// Stands in for the social SDK's shrunk web login handler: `i` checks the returned values (an
// "error" entry throws), `q` settles the request with the values or the error.
package com.facebook.login

import android.os.Bundle
import com.facebook.FacebookException

open class b_2 {
    open fun i(request: p_2, values: Bundle) {
        values.getString("error")?.let { throw FacebookException(it) }
    }

    open fun q(request: p_2, values: Bundle?, error: FacebookException?) {
        request.outcome = error ?: values
    }
}
