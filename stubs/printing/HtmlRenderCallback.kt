// Stands in for the printing plug-in's HTML render callback, its print job and the plug-in
// holding the method channel (b) to Dart.
package printing

class HtmlRenderCallback(@JvmField val printingJob: PrintingJob)

class PrintingJob(@JvmField val plugin: PrintingPlugin, @JvmField val jobId: Int)

class PrintingPlugin(@JvmField val b: Any?)
