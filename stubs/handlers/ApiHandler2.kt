// Stands in for the SDK's second API call handler: whether it is ready, and the delegate that
// handles a message.
package handlers

import api.ApiHandler

class ApiHandler2(@Volatile var ready: Boolean, val delegate: ApiHandler.Delegate)
