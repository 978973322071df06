// Stands in for a shrunk posted step (r_2) that hands one rasterized page's pixels to its print job.
package com.stripe.bbpos.bbdevice

import java.nio.ByteBuffer
import printing.PdfPrinter

class r_2(val printer: PdfPrinter, val buffer: ByteBuffer, val width: Int, val height: Int) : Runnable {
  override fun run() = printer.onPageRasterized(buffer.array(), width, height)
}
