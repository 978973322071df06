/*
 * Turns saved values back into typed objects, and also acts as a set of small one-argument lambdas
 * for navigation, view-model creation and context lookups, all chosen by the kind given at
 * construction. For text styling, list-shaped payloads are read by fixed index, and each nested
 * slot is handed to a restore function held by LambdaCodecs or ParagraphCodecs. Several kinds
 * build types that other kinds read back through those codecs, such as LineHeightSpec from kind 4
 * inside the paragraph attributes of kind 10, or MotionSpec from kind 15. The instance holds only
 * kind, so calls share no state and can come in any order.
 */
package app.codec

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.platform.G_2
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.text.font.s_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.text.LinkStyles
import com.stripe.android.ui.core.FieldValuesToParamsMapConverter
import geometry.PackedOffset
import intl.LocaleItem
import intl.LocaleItems
import java.util.Locale
import kotlin.text.MatchResult
import navcommon.NavDestination
import navcommon.NavOptionsBuilder
import navigation.AnimScope
import navigation.NavGroup
import navigation.PopScope
import navigation.StateViewModel
import state.StateEntry
import style.BaselineShiftValue
import style.GeometricTransform
import style.HeightMode
import style.HyphenationMode
import style.IndentSpec
import style.LineBreakMode
import style.LineHeightSpec
import style.MotionLinearity
import style.MotionSpec
import style.TextAlignment
import style.TextDecorationSpec
import style.TextDirectionCode
import style.TrimMode
import style.VerticalAlignment
import unit.PackedUnit
import util.NullValue

/**
 * Restores a saved value; [kind] selects which conversion runs.
 * A saved `false` stands for an absent value in the list-based formats.
 */
@Suppress("UNCHECKED_CAST")
public class ValueConverter public constructor(
  public val kind: Int,
) : Function1<Any?, Any?> {
  /**
   * Nothing is cached between calls, so one instance can restore any number of values. A raw value
   * of the wrong shape fails with ClassCastException at its cast. A required slot that restores to
   * null fails at its !!.
   */
  override fun invoke(raw: Any?): Any? {
    when(kind) {
      13 -> {
        // Kinds 13, 16, 14, 7 and 6 each wrap the saved Int in their value class, with no check
        // made here.
        return EmojiMatchMode(raw as Int)
      }
      15 -> {
        // Saved layout is [linearity, subpixel flag]. Both must be present, because a false or
        // null linearity becomes null and the !! below then throws.
        val fields: List<Any?> = raw as List<Any?>
        val linearityRaw: Any? = fields[0]
        val linearity: MotionLinearity? = if (linearityRaw == false || linearityRaw == null) {
          null
        } else {
          ParagraphCodecs.linearityCodec.b.invoke(linearityRaw) as MotionLinearity
        }
        val linearityValue: Int = linearity!!.value
        val subpixelTextPositioning: Boolean = (fields[1] as Boolean?)!!
        return MotionSpec(linearityValue, subpixelTextPositioning)
      }
      12 -> {
        // Saved layout is [expanded flag, emoji mode], the reverse of the constructor's argument
        // order, so the two are swapped when passed on.
        val fields: List<Any?> = raw as List<Any?>
        val expanded: Boolean = (fields[0] as Boolean?)!!
        val modeRaw: Any? = fields[1]
        val mode: EmojiMatchMode? = if (modeRaw == false || modeRaw == null) {
          null
        } else {
          ParagraphCodecs.emojiModeCodec.b.invoke(modeRaw) as EmojiMatchMode
        }
        val modeValue: Int = mode!!.value
        return PlatformParagraphOptions(modeValue, expanded)
      }
      11 -> {
        val fields: List<Any?> = raw as List<Any?>
        val colorRaw: Any? = fields[0]
        // Here a saved false is not treated as absent. It builds the value from w_2.m, while an
        // Int goes through D_2.c first. Only null yields null, which the !! below rejects; the
        // background slot at index 11 follows the same rule.
        val color: w_2? = if (colorRaw != null) {
          if (colorRaw == false) w_2(w_2.m) else w_2(D_2.c(colorRaw as Int))
        } else {
          null
        }
        val colorValue: Long = color!!.a
        val fontSizeRaw: Any? = fields[1]
        // Font size and letter spacing treat only null as absent. Any other value, false included,
        // is passed to unitCodec.decode.
        val fontSize: PackedUnit? = if (fontSizeRaw != null) {
          LambdaCodecs.unitCodec.decode.invoke(fontSizeRaw) as PackedUnit
        } else {
          null
        }
        val fontSizeValue: Long = fontSize!!.value
        val weightRaw: Any? = fields[2]
        val weight: s_2? = if (weightRaw == false || weightRaw == null) {
          null
        } else {
          LambdaCodecs.fontWeightCodec.b.invoke(weightRaw) as s_2
        }
        val fontStyleRaw: Any? = fields[3]
        val fontStyle: androidx.compose.ui.text.font.o? = if (fontStyleRaw == false || fontStyleRaw == null) {
          null
        } else {
          LambdaCodecs.fontStyleCodec.b.invoke(fontStyleRaw) as androidx.compose.ui.text.font.o
        }
        val synthesisRaw: Any? = fields[4]
        val synthesis: p_2? = if (synthesisRaw == false || synthesisRaw == null) {
          null
        } else {
          LambdaCodecs.fontSynthesisCodec.b.invoke(synthesisRaw) as p_2
        }
        // Index 5 is never read, and the matching sixth constructor argument is always null.
        val featureSettings: String? = fields[6] as String?
        val spacingRaw: Any? = fields[7]
        val letterSpacing: PackedUnit? = if (spacingRaw != null) {
          LambdaCodecs.unitCodec.decode.invoke(spacingRaw) as PackedUnit
        } else {
          null
        }
        val letterSpacingValue: Long = letterSpacing!!.value
        val shiftRaw: Any? = fields[8]
        val baselineShift: BaselineShiftValue? = if (shiftRaw == false || shiftRaw == null) {
          null
        } else {
          LambdaCodecs.baselineShiftCodec.b.invoke(shiftRaw) as BaselineShiftValue
        }
        val transformRaw: Any? = fields[9]
        val transform: GeometricTransform? = if (transformRaw == false || transformRaw == null) {
          null
        } else {
          LambdaCodecs.transformCodec.b.invoke(transformRaw) as GeometricTransform
        }
        val localesRaw: Any? = fields[10]
        val locales: LocaleItems? = if (localesRaw == false || localesRaw == null) {
          null
        } else {
          LambdaCodecs.localeListCodec.b.invoke(localesRaw) as LocaleItems
        }
        val backgroundRaw: Any? = fields[11]
        val background: w_2? = if (backgroundRaw != null) {
          if (backgroundRaw == false) w_2(w_2.m) else w_2(D_2.c(backgroundRaw as Int))
        } else {
          null
        }
        val backgroundValue: Long = background!!.a
        val decorationRaw: Any? = fields[12]
        val decoration: TextDecorationSpec? = if (decorationRaw == false || decorationRaw == null) {
          null
        } else {
          LambdaCodecs.decorationCodec.b.invoke(decorationRaw) as TextDecorationSpec
        }
        val shadowRaw: Any? = fields[13]
        val shadow: U_2? = if (shadowRaw == false || shadowRaw == null) {
          null
        } else {
          LambdaCodecs.shadowCodec.b.invoke(shadowRaw) as U_2
        }
        // Weight, style, synthesis, baseline shift, transform, locales, decoration and shadow may
        // stay null. Color, font size, letter spacing and background are unboxed to raw Longs, so
        // each must be present.
        return SpanAttributes(
          colorValue,
          fontSizeValue,
          weight,
          fontStyle,
          synthesis,
          null,
          featureSettings,
          letterSpacingValue,
          baselineShift,
          transform,
          locales,
          backgroundValue,
          decoration,
          shadow,
          49184,
        )
      }
      10 -> {
        // Nine slots are read in order: align, direction, line height, indent, platform options,
        // line-height spec, line break, hyphens and motion. Slots 0, 1, 2 and 7 use a decode that
        // skips only null; the others also map false to null.
        val fields: List<Any?> = raw as List<Any?>
        val alignRaw: Any? = fields[0]
        val textAlign: TextAlignment? = if (alignRaw != null) {
          LambdaCodecs.textAlignCodec.decode.invoke(alignRaw) as TextAlignment
        } else {
          null
        }
        // Align, direction, line height, line break and hyphens are unboxed, so each must restore
        // non-null. Indent, platform options, line-height spec and motion may be null.
        val textAlignValue: Int = textAlign!!.value
        val directionRaw: Any? = fields[1]
        val direction: TextDirectionCode? = if (directionRaw != null) {
          LambdaCodecs.directionCodec.decode.invoke(directionRaw) as TextDirectionCode
        } else {
          null
        }
        val directionValue: Int = direction!!.value
        val heightRaw: Any? = fields[2]
        val lineHeight: PackedUnit? = if (heightRaw != null) {
          LambdaCodecs.unitCodec.decode.invoke(heightRaw) as PackedUnit
        } else {
          null
        }
        val lineHeightValue: Long = lineHeight!!.value
        val indentRaw: Any? = fields[3]
        val indent: IndentSpec? = if (indentRaw == false || indentRaw == null) {
          null
        } else {
          LambdaCodecs.indentCodec.b.invoke(indentRaw) as IndentSpec
        }
        val platformRaw: Any? = fields[4]
        val platformOptions: PlatformParagraphOptions? = if (platformRaw == false || platformRaw == null) {
          null
        } else {
          ParagraphCodecs.platformOptionsCodec.b.invoke(platformRaw) as PlatformParagraphOptions
        }
        val lineHeightSpecRaw: Any? = fields[5]
        val lineHeightSpec: LineHeightSpec? = if (lineHeightSpecRaw == false || lineHeightSpecRaw == null) {
          null
        } else {
          LambdaCodecs.lineHeightCodec.b.invoke(lineHeightSpecRaw) as LineHeightSpec
        }
        val lineBreakRaw: Any? = fields[6]
        val lineBreak: LineBreakMode? = if (lineBreakRaw == false || lineBreakRaw == null) {
          null
        } else {
          ParagraphCodecs.lineBreakCodec.b.invoke(lineBreakRaw) as LineBreakMode
        }
        val lineBreakValue: Int = lineBreak!!.value
        val hyphensRaw: Any? = fields[7]
        val hyphens: HyphenationMode? = if (hyphensRaw != null) {
          LambdaCodecs.hyphenationCodec.decode.invoke(hyphensRaw) as HyphenationMode
        } else {
          null
        }
        val hyphensValue: Int = hyphens!!.value
        val motionRaw: Any? = fields[8]
        val motion: MotionSpec? = if (motionRaw == false || motionRaw == null) {
          null
        } else {
          ParagraphCodecs.motionCodec.b.invoke(motionRaw) as MotionSpec
        }
        return ParagraphAttributes(
          textAlignValue,
          directionValue,
          lineHeightValue,
          indent,
          platformOptions,
          lineHeightSpec,
          lineBreakValue,
          hyphensValue,
          motion,
        )
      }
      9 -> {
        // Kinds 9 and 8 take the saved String as it is, and a null payload throws at the !!.
        val url: String? = raw as String?
        return UrlTextAnnotation(url!!)
      }
      8 -> {
        val text: String? = raw as String?
        return VerbatimAnnotation(text!!)
      }
      7 -> {
        return HeightMode(raw as Int)
      }
      6 -> {
        return TrimMode(raw as Int)
      }
      5 -> {
        // Validation runs before construction, so any returned value has already passed
        // requireValid.
        val value: Float = raw as Float
        VerticalAlignment.requireValid(value)
        return VerticalAlignment(value)
      }
      4 -> {
        // Saved layout is [alignment, trim, mode]. Each slot goes through a decode that treats
        // only null as absent, and all three are unboxed, so none may be missing.
        val fields: List<Any?> = raw as List<Any?>
        val alignmentRaw: Any? = fields[0]
        val alignment: VerticalAlignment? = if (alignmentRaw != null) {
          LambdaCodecs.alignmentCodec.decode.invoke(alignmentRaw) as VerticalAlignment
        } else {
          null
        }
        val alignmentValue: Float = alignment!!.value
        val trimRaw: Any? = fields[1]
        val trim: TrimMode? = if (trimRaw != null) {
          LambdaCodecs.trimCodec.decode.invoke(trimRaw) as TrimMode
        } else {
          null
        }
        val trimValue: Int = trim!!.value
        val modeRaw: Any? = fields[2]
        val mode: HeightMode? = if (modeRaw != null) {
          LambdaCodecs.heightModeCodec.decode.invoke(modeRaw) as HeightMode
        } else {
          null
        }
        val modeValue: Int = mode!!.value
        return LineHeightSpec(alignmentValue, trimValue, modeValue)
      }
      3 -> {
        val fields: List<Any?> = raw as List<Any?>
        // The URL must be present, while styles are optional. The third UrlLink argument is always
        // null.
        val url: String = (fields[0] as String?)!!
        val stylesRaw: Any? = fields[1]
        val styles: LinkStyles? = if (stylesRaw == false || stylesRaw == null) {
          null
        } else {
          LambdaCodecs.linkStylesCodec.b.invoke(stylesRaw) as LinkStyles
        }
        return UrlLink(url, styles, null)
      }
      2 -> {
        val languageTag: String = raw as String
        // forLanguageTag splits only on '-'. So "en_US" is one ill-formed subtag that gets
        // dropped, which leaves "und" and triggers the log below, while "en-US" parses normally.
        val locale: Locale = Locale.forLanguageTag(languageTag)
        if (locale.toLanguageTag() == "und") {
          Log.e(
            "Locale",
            "The language tag " + languageTag +
              " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.",
          )
        }
        // The locale is returned even when it is undetermined, and the log entry is the only trace
        // of the bad tag.
        return LocaleItem(locale)
      }
      1 -> {
        val localeList: List<Any?> = raw as List<Any?>
        // Capacity comes from the saved size, and indices are walked in order, so the restored
        // list keeps the saved order. Any false or null element throws at the !!.
        val result: ArrayList<LocaleItem> = ArrayList(localeList.size)
        var i: Int = 0
        while (i < localeList.size) {
          val element: Any? = localeList[i]
          val item: LocaleItem? = if (element == false || element == null) {
            null
          } else {
            LambdaCodecs.localeCodec.b.invoke(element) as LocaleItem
          }
          result.add(item!!)
          i++
        }
        return LocaleItems(result)
      }
      0 -> {
        val offset: PackedOffset
        // A bare false, rather than a list, restores to a fixed packed constant instead of reading
        // coordinates.
        if (raw == false) {
          offset = PackedOffset(9205357640488583168L)
        } else {
          val fields: List<Any?> = raw as List<Any?>
          val x: Float = (fields[0] as Float?)!!
          val y: Float = (fields[1] as Float?)!!
          // x in the high 32 bits, y in the low 32 bits
          val hi: Long = x.toRawBits().toLong() shl 32
          // The mask is needed because toLong sign-extends. For y = -1.0f the raw bits 0xBF800000
          // form a negative Int, and without the mask its upper 32 one-bits would overwrite x in
          // the or below.
          val lo: Long = y.toRawBits().toLong() and 0xffffffffL
          // Worked example: x = 1.0f (0x3F800000) and y = 2.0f (0x40000000) pack to
          // 0x3F80000040000000.
          offset = PackedOffset(hi or lo)
        }
        return offset
      }
      18 -> {
        // Kinds 18 and 17 pass the String or MatchResult straight to the companion functions and
        // return their result unchanged.
        return FieldValuesToParamsMapConverter.Companion.b(raw as String)
      }
      17 -> {
        return FieldValuesToParamsMapConverter.Companion.a(raw as MatchResult)
      }
      16 -> {
        return MotionLinearity(raw as Int)
      }
      19 -> {
        // The cast to Void? passes only for null, so any non-null payload throws. A null always
        // maps to the shared NullValue.INSTANCE.
        raw as Void?
        return NullValue.INSTANCE
      }
      14 -> {
        return LineBreakMode(raw as Int)
      }
      22 -> {
        val builder: AnimScope = raw as AnimScope
        // Kind 22 configures a builder rather than restoring a value. It sets both enter and exit
        // to 0 and returns Unit as the lambda result.
        builder.enter = 0
        builder.exit = 0
        return Unit
      }
      21 -> {
        val context: Context = raw as Context
        // Kinds 21 and 20 unwrap one layer only. A ContextWrapper gives its baseContext, and any
        // other Context gives null.
        return if (context is ContextWrapper) context.baseContext else null
      }
      20 -> {
        val context: Context = raw as Context
        return if (context is ContextWrapper) context.baseContext else null
      }
      25 -> {
        return (raw as NavDestination).parent
      }
      24 -> {
        raw as CreationExtras
        // The extras are only type-checked, and every call creates a fresh StateViewModel.
        return StateViewModel()
      }
      // Kind 23 sets inclusive on the pop builder, and kind 27 sets launchSingleTop. Both mutate
      // the object they receive and return Unit.
      23 -> {
        (raw as PopScope).inclusive = true
        return Unit
      }
      28 -> {
        val composer: Composer = raw as Composer
        // The lookup result is read as a nullable Context. If it is null or not a wrapper, the
        // loop is skipped and null is returned.
        var context: Context? = j_2.o(composer as r_2, G_2.b) as Context?
        var activity: Activity? = null
        // walk the wrapper chain until an Activity turns up
        while (context is ContextWrapper) {
          // This check comes before unwrapping because an Activity is itself a ContextWrapper, and
          // unwrapping first would step past it. A chain that ends in a plain Context yields null.
          if (context is Activity) {
            activity = context
            break
          }
          context = context.baseContext
        }
        return activity
      }
      27 -> {
        (raw as NavOptionsBuilder).launchSingleTop = true
        return Unit
      }
      26 -> {
        val destination: NavDestination = raw as NavDestination
        return if (destination !is NavGroup) {
          null
        } else {
          // For a group, the result is the child whose id matches the group's startId. Any other
          // destination yields null.
          val nodes = destination.nodes
          nodes.find(nodes.startId)
        }
      }
      else -> {
        // Every kind not matched above, negative values included, must receive a StateEntry and
        // always answers true.
        raw as StateEntry
        return true
      }
    }
  }
}
