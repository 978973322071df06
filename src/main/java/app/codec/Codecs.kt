// The restore sides of the savers ValueConverter reads values through: a saved value in, the value
// out. Where ValueConverter has a kind for the value, the restore is that kind.
package app.codec

import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.text.font.o
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.text.font.s_2
import app.text.LinkStyles
import app.text.SpanStyle
import style.BaselineShiftValue
import style.GeometricTransform
import style.HyphenationMode
import style.IndentSpec
import style.TextAlignment
import style.TextDecorationSpec
import style.TextDirectionCode
import unit.PackedUnit

/** A saver whose restore side is [b]. */
class RestoreCodec(val b: (Any?) -> Any?)

/** A saver built from lambdas; [decode] restores. */
class LambdaCodec(val decode: (Any?) -> Any?)

object ParagraphCodecs {
  val linearityCodec = RestoreCodec(ValueConverter(16))
  val emojiModeCodec = RestoreCodec(ValueConverter(13))
  val platformOptionsCodec = RestoreCodec(ValueConverter(12))
  val lineBreakCodec = RestoreCodec(ValueConverter(14))
  val motionCodec = RestoreCodec(ValueConverter(15))
}

@Suppress("UNCHECKED_CAST")
object LambdaCodecs {
  val unitCodec = LambdaCodec { PackedUnit(it as Long) }
  val fontWeightCodec = RestoreCodec { s_2(it as Int) }
  val fontStyleCodec = RestoreCodec { o(it as Int) }
  val fontSynthesisCodec = RestoreCodec { p_2(it as Int) }
  val baselineShiftCodec = RestoreCodec { BaselineShiftValue(it as Float) }
  val transformCodec = RestoreCodec { (it as List<Any?>).let { v -> GeometricTransform(v[0] as Float, v[1] as Float) } }
  val localeListCodec = RestoreCodec(ValueConverter(1))
  val decorationCodec = RestoreCodec { TextDecorationSpec(it as Int) }
  val shadowCodec = RestoreCodec { (it as List<Any?>).let { v -> U_2(v[0] as Long, v[1] as Long, v[2] as Float) } }
  val textAlignCodec = LambdaCodec { TextAlignment(it as Int) }
  val directionCodec = LambdaCodec { TextDirectionCode(it as Int) }
  val indentCodec = RestoreCodec {
    (it as List<Any?>).let { v -> IndentSpec((unitCodec.decode(v[0]) as PackedUnit).value, (unitCodec.decode(v[1]) as PackedUnit).value) }
  }
  val lineHeightCodec = RestoreCodec(ValueConverter(4))
  val hyphenationCodec = LambdaCodec { HyphenationMode(it as Int) }
  val alignmentCodec = LambdaCodec(ValueConverter(5))
  val trimCodec = LambdaCodec(ValueConverter(6))
  val heightModeCodec = LambdaCodec(ValueConverter(7))
  /** Four saved span styles (base, focused, hovered, pressed), each restored by kind 11 or absent as false/null. */
  val linkStylesCodec = RestoreCodec {
    (it as List<Any?>).map { s -> if (s == false || s == null) null else ValueConverter(11)(s) as SpanStyle }
      .let { s -> LinkStyles(s[0], s[1], s[2], s[3]) }
  }
  val localeCodec = RestoreCodec(ValueConverter(2))
}
