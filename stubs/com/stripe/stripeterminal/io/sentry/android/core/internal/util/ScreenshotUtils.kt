// Stands in for the error-reporting SDK's screenshot helper: its step run on the main thread
// (shrunk name b) draws the view into the screenshot canvas and releases the waiting thread.
package com.stripe.stripeterminal.io.sentry.android.core.internal.util

import android.graphics.Canvas
import android.view.View
import com.stripe.stripeterminal.io.sentry.ILogger
import java.util.concurrent.CountDownLatch

object ScreenshotUtils {
  @JvmStatic
  fun b(view: View, canvas: Canvas, logger: ILogger, latch: CountDownLatch) {
    try {
      view.draw(canvas)
    } catch (e: Throwable) {
      logger.log("Taking screenshot failed.", e)
    } finally {
      latch.countDown()
    }
  }
}
