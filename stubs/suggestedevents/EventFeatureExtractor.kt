// Stands in for the social SDK's suggested-events feature extractor: dense features from a
// clicked view's data (children, text length, clickable), the text feature, and the app event
// logged for a predicted result.
package suggestedevents

import android.util.Log
import org.json.JSONObject

object EventFeatureExtractor {
  @JvmStatic
  fun getDenseFeatures(viewData: JSONObject, appName: String): FloatArray? {
    val view = viewData.optJSONObject("view") ?: return null
    return floatArrayOf(
      (view.optJSONArray("childviews")?.length() ?: 0).toFloat(),
      view.optString("text").length.toFloat(),
      if (view.optBoolean("clickable")) 1f else 0f,
    )
  }

  @JvmStatic
  fun getTextFeature(buttonText: String, activityName: String, appName: String): String =
    "$appName | $activityName, $buttonText".lowercase()

  @JvmStatic
  fun processPredictedResult(predictedEvent: String, buttonText: String, dense: FloatArray) {
    Log.i("SuggestedEvents", "event $predictedEvent for '$buttonText'")
  }
}
