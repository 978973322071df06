// Stands in, on the Robolectric host, for the device's PDF renderer (no native renderer under
// Robolectric): reads the page count and each page's MediaBox size (its own, or the one it inherits
// from its page tree) from the document, draws nothing.
package printing

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
  @RealObject lateinit var real: PdfRenderer
  var sizes: List<IntArray> = emptyList()

  @Implementation
  fun __constructor__(input: ParcelFileDescriptor) {
    val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
    if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
    val box = Regex("/MediaBox\\s*\\[\\s*([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)")
    val objects = text.split("endobj")
    val parentRef = Regex("/Parent\\s+(\\d+)\\s+\\d+\\s+R")
    fun objectNumbered(number: String) = objects.find { Regex("(^|\\s)$number\\s+\\d+\\s+obj\\b").containsMatchIn(it) }
    // A page without its own MediaBox inherits the one of the nearest page tree node above it; the
    // depth bound ends a page tree that loops back on itself.
    fun mediaBox(obj: String, depth: Int = 0): MatchResult? {
      box.find(obj)?.let { return it }
      if (depth >= objects.size) return null
      val parent = parentRef.find(obj)?.let { objectNumbered(it.groupValues[1]) } ?: return null
      return mediaBox(parent, depth + 1)
    }
    sizes = objects.filter { Regex("/Type\\s*/Page\\b").containsMatchIn(it) }.map { obj ->
      val found = mediaBox(obj) ?: throw IOException("file not in PDF format or corrupted")
      val (x0, y0, x1, y1) = found.groupValues.drop(1).map { it.toDouble() }
      intArrayOf((x1 - x0).toInt(), (y1 - y0).toInt())
    }
  }

  @Implementation fun getPageCount() = sizes.size

  @Implementation
  fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
    PdfRenderer.Page::class.java,
    ClassParameter.from(PdfRenderer::class.java, real),
    ClassParameter.from(Int::class.javaPrimitiveType, index),
  )

  @Implementation fun close() {}
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
  private lateinit var size: IntArray

  @Implementation
  fun __constructor__(renderer: PdfRenderer, index: Int) {
    size = Shadow.extract<ShadowPdfRenderer>(renderer).sizes[index]
  }

  @Implementation fun getWidth() = size[0]
  @Implementation fun getHeight() = size[1]
  @Implementation fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {}
  @Implementation fun close() {}
}
