// Stands in for the social SDK's on-device model manager: the model tasks it names.
package com.facebook.appevents.ml

object ModelManager {
  enum class Task { MTML_APP_EVENT_PREDICTION }
}
