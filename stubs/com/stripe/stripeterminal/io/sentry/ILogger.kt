// Stands in for the error-reporting SDK's logger interface.
package com.stripe.stripeterminal.io.sentry

fun interface ILogger {
  fun log(message: String, throwable: Throwable?)
}
