// Stands in for the social SDK's prediction history: records the event predicted for a view path.
package suggestedevents

import android.util.Log

object EventSuggestionLogger {
  @JvmStatic
  fun addPrediction(pathId: String, predictedEvent: String) {
    Log.i("SuggestedEvents", "prediction $pathId = $predictedEvent")
  }
}
