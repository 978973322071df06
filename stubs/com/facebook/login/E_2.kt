// Stands in for the social SDK's shrunk native login handler: `i` checks the extras (an
// "error_code" entry throws a service error), `p` settles with the extras, `o` with an error.
package com.facebook.login

import android.os.Bundle
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException

open class E_2 {
    open fun i(request: p_2, extras: Bundle) {
        if (extras.containsKey("error_code")) {
            val error = FacebookRequestError(extras.getInt("error_code"), extras.getString("error_type"), extras.getString("error_message"))
            throw FacebookServiceException(error, error.errorMessage)
        }
    }

    open fun p(request: p_2, extras: Bundle) {
        request.outcome = extras
    }

    open fun o(request: p_2, type: String?, message: String?, code: String?) {
        request.outcome = listOf(type, message, code)
    }
}
