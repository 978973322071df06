package printing

import android.content.Context
import messenger.MethodChannel

/** One print job of the printing plug-in: its rasterized pages and the end of rasterizing go to Dart. */
class PdfPrinter(val context: Context, private val channel: MethodChannel, private val index: Int) {
  fun onPageRasterized(image: ByteArray, width: Int, height: Int) {
    channel.invokeMethod("onPageRasterized", hashMapOf("image" to image, "width" to width, "height" to height, "job" to index), null)
  }

  fun onPageRasterEnd(error: String?) {
    channel.invokeMethod("onPageRasterEnd", hashMapOf("job" to index, "error" to error), null)
  }
}
