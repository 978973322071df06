// The text values ValueConverter restores, holding what they are given.
package app.codec

import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.text.font.o
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.text.font.s_2
import app.text.Link
import app.text.LinkStyles
import app.text.SpanStyle
import intl.LocaleItems
import style.BaselineShiftValue
import style.GeometricTransform
import style.IndentSpec
import style.LineHeightSpec
import style.MotionSpec
import style.TextDecorationSpec

data class EmojiMatchMode(val value: Int)

data class PlatformParagraphOptions(val emojiMode: Int, val expanded: Boolean)

data class ParagraphAttributes(
  val textAlign: Int,
  val textDirection: Int,
  val lineHeight: Long,
  val textIndent: IndentSpec?,
  val platformStyle: PlatformParagraphOptions?,
  val lineHeightStyle: LineHeightSpec?,
  val lineBreak: Int,
  val hyphens: Int,
  val textMotion: MotionSpec?,
)

data class UrlTextAnnotation(val url: String)

data class VerbatimAnnotation(val verbatim: String)

/** A link to [url]; [listener] hears its clicks. */
class UrlLink(val url: String, styles: LinkStyles?, val listener: Any?) : Link(styles)

/**
 * A span style from its fields in order; the fields given null stay out of it. [defaults] flags the
 * fields left at their defaults (font family, platform style, draw style), which it does not hold.
 */
fun SpanAttributes(
  color: Long,
  fontSize: Long,
  fontWeight: s_2?,
  fontStyle: o?,
  fontSynthesis: p_2?,
  fontFamily: Any?,
  fontFeatureSettings: String?,
  letterSpacing: Long,
  baselineShift: BaselineShiftValue?,
  textGeometricTransform: GeometricTransform?,
  localeList: LocaleItems?,
  background: Long,
  textDecoration: TextDecorationSpec?,
  shadow: U_2?,
  defaults: Int,
): SpanStyle = SpanStyle(
  mapOf(
    "color" to color, "fontSize" to fontSize, "fontWeight" to fontWeight, "fontStyle" to fontStyle,
    "fontSynthesis" to fontSynthesis, "fontFamily" to fontFamily, "fontFeatureSettings" to fontFeatureSettings,
    "letterSpacing" to letterSpacing, "baselineShift" to baselineShift, "textGeometricTransform" to textGeometricTransform,
    "localeList" to localeList, "background" to background, "textDecoration" to textDecoration, "shadow" to shadow,
  ).filterValues { it != null },
)
