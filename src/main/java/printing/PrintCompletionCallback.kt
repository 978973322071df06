package printing

/** Posted after a job's pages: kind 0 reports the end of rasterizing, with the error text or null. */
class PrintCompletionCallback(val printer: PdfPrinter, val error: String?, val kind: Int) : Runnable {
  override fun run() = printer.onPageRasterEnd(error)
}
