package com.stripe.bbpos.bbdevice

import java.nio.ByteBuffer
import printing.PdfPrinter

/** Posted for each rasterized page: hands the page's pixels and size to its print job. */
class r_2(val printer: PdfPrinter, val buffer: ByteBuffer, val width: Int, val height: Int) : Runnable {
  override fun run() = printer.onPageRasterized(buffer.array(), width, height)
}
