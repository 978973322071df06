// Stands in for the social SDK's exceptions: a general one, and a service one carrying the
// request error.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)

class FacebookServiceException(val requestError: FacebookRequestError, message: String?) : FacebookException(message)

class FacebookRequestError(val errorCode: Int, val errorType: String?, val errorMessage: String?)
