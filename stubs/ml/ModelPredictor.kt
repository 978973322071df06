// Stands in for the social SDK's on-device event model: labels each row from its text feature's
// words (purchase, cart, sign-up, search), "other" when none fits; null when the rows disagree.
package ml

import com.facebook.appevents.ml.ModelManager

object ModelPredictor {
  private val labels = listOf(
    "buy" to "purchase", "pay" to "purchase", "cart" to "add_to_cart", "sign up" to "complete_registration",
    "search" to "search",
  )

  @JvmStatic
  fun predict(task: ModelManager.Task, dense: Array<FloatArray>, texts: Array<String>): Array<String>? {
    if (dense.size != texts.size) return null
    return Array(texts.size) { i -> labels.firstOrNull { texts[i].contains(it.first) }?.second ?: "other" }
  }
}
