package app.text

/** A stretch of annotated text holding [item] from [start] (inclusive) to [end] (exclusive). */
data class SpanRange(val item: Any?, val start: Int, val end: Int)

/** A span's style: attribute name to value. */
data class SpanStyle(val attributes: Map<String, Any?>) {
  /** This style with [other]'s attributes laid over it; a null [other] leaves it as it is. */
  fun merge(other: SpanStyle?): SpanStyle = if (other == null) this else SpanStyle(attributes + other.attributes)
}

/** A link's base style and the styles for its focused, hovered and pressed states. */
data class LinkStyles(
  val style: SpanStyle? = null,
  val focusedStyle: SpanStyle? = null,
  val hoveredStyle: SpanStyle? = null,
  val pressedStyle: SpanStyle? = null,
)

/** A link annotation in text, styled by its [styles]. */
open class Link(private val styles: LinkStyles?) {
  fun styles(): LinkStyles? = styles
}
