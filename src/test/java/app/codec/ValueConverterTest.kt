/*
 * Tests ValueConverter, where the kind number picks the conversion. Plain values and lists become
 * text style, locale, annotation and paragraph types, and the span list becomes a SpanStyle.
 * Contexts are unwrapped, and navigation scopes and graphs are set or queried. Null or false in a
 * required position must throw.
 */
package app.codec

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.r_2
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.platform.G_2
import androidx.compose.ui.text.font.s_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.text.SpanStyle
import geometry.PackedOffset
import intl.LocaleItem
import intl.LocaleItems
import java.util.Locale
import navcommon.NavDestination
import navcommon.NavOptionsBuilder
import navigation.AnimScope
import navigation.NavGroup
import navigation.PopScope
import navigation.StateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import state.StateEntry
import style.*
import util.NullValue

@RunWith(RobolectricTestRunner::class)
class ValueConverterTest {
    private fun conv(kind: Int, raw: Any?) = ValueConverter(kind).invoke(raw)

    /**
     * The span list is reused by the span, link and throwing tests; its index 0 is the colour that
     * the throwing test nulls.
     */
    private val span = listOf(0x7f0000ff, 12L, 700, false, null, "x", "liga", 3L, 0.5f, false, listOf("en"), false, null, listOf(1L, 2L, 3f))

    @Test
    fun plainConversionsRestoreTheirValues() {
        // Kind 0 packs the float bits as PackedOffset lays them out, and kind 17 yields the
        // match's text, bb from abbc. Kind 18 splits a bracketed key into its segments, and kind
        // 19 turns null into NullValue.INSTANCE.
        for ((kind, raw, expected) in listOf(
            Triple(0, listOf(1f, 2f), PackedOffset((1f.toRawBits().toLong() shl 32) or 2f.toRawBits().toLong())),
            Triple(0, false, PackedOffset(9205357640488583168L)),
            Triple(1, listOf("en-US", "fr"), LocaleItems(listOf(LocaleItem(Locale.US), LocaleItem(Locale.FRENCH)))),
            Triple(4, listOf(0.5f, 1, 2), LineHeightSpec(0.5f, 1, 2)),
            Triple(5, -1f, VerticalAlignment(-1f)),
            Triple(6, 3, TrimMode(3)), Triple(7, 2, HeightMode(2)),
            Triple(8, "v", VerbatimAnnotation("v")), Triple(9, "u", UrlTextAnnotation("u")),
            Triple(10, listOf(1, 2, 3L, listOf(5L, 6L), listOf(true, 1), false, 4, 5, listOf(2, false)),
                ParagraphAttributes(1, 2, 3L, IndentSpec(5L, 6L), PlatformParagraphOptions(1, true), null, 4, 5, MotionSpec(2, false))),
            Triple(12, listOf(false, 3), PlatformParagraphOptions(3, false)),
            Triple(13, 2, EmojiMatchMode(2)), Triple(14, 1, LineBreakMode(1)), Triple(16, 4, MotionLinearity(4)),
            Triple(15, listOf(2, true), MotionSpec(2, true)),
            Triple(17, Regex("b+").find("abbc")!!, "bb"),
            Triple(18, "billing[address][city]", listOf("billing", "address", "city")),
            Triple(19, null, NullValue.INSTANCE),
            Triple(99, StateEntry(), true),
        )) assertEquals("kind $kind", expected, conv(kind, raw))
    }

    @Test
    fun spanStyleTakesFalseColourAsUnspecifiedAndLeavesAbsentFieldsOut() {
        val style = conv(11, span) as SpanStyle
        // The colour is expected shifted into the high 32 bits: 0x7f0000ff shl 32.
        assertEquals(0x7f0000ffL shl 32, style.attributes["color"])
        // The false entry is expected back as 16L rather than left out.
        assertEquals(16L, style.attributes["background"])
        assertEquals(s_2(700), style.attributes["fontWeight"])
        assertEquals(LocaleItems(listOf(LocaleItem(Locale.ENGLISH))), style.attributes["localeList"])
        assertEquals(U_2(1L, 2L, 3f), style.attributes["shadow"])
        // Only these nine keys are expected, so the remaining entries add no attribute.
        assertEquals(setOf("color", "fontSize", "fontWeight", "fontFeatureSettings", "letterSpacing", "baselineShift",
            "localeList", "background", "shadow"), style.attributes.keys)
    }

    @Test
    fun linkRestoresItsStylesThroughTheSpanKind() {
        // The style is expected to come from the first span, with no focused style; a false styles
        // entry yields no styles at all.
        val link = conv(3, listOf("https://a.example", listOf(span, false, null, span))) as UrlLink
        assertEquals("https://a.example", link.url)
        assertEquals(conv(11, span), link.styles()!!.style)
        assertNull(link.styles()!!.focusedStyle)
        assertNull(link.listener)
        assertNull((conv(3, listOf("u", false)) as UrlLink).styles())
    }

    @Test
    fun absentRequiredEntriesThrow() {
        // Each raw value puts null or false where a required entry goes and is expected to throw.
        for ((kind, raw) in listOf(
            15 to listOf(false, true), 15 to listOf(1, null), 12 to listOf(true, false), 4 to listOf(null, 1, 2),
            1 to listOf("en", false), 3 to listOf(null, false), 9 to null,
            10 to listOf(1, 2, 3L, false, false, false, false, 5, false), 11 to span.toMutableList().also { it[0] = null },
        )) assertThrows("kind $kind", NullPointerException::class.java) { conv(kind, raw) }
        assertThrows(ClassCastException::class.java) { conv(19, "x") }
    }

    @Test
    fun verticalAlignmentOutsideItsRangeIsRefused() {
        // 1.5 lies outside 0..1 and is not -1, so requireValid is expected to refuse it.
        assertThrows(IllegalArgumentException::class.java) { conv(5, 1.5f) }
    }

    @Test
    fun illFormedLanguageTagIsLoggedAndStillRestored() {
        // en_US has an underscore, which language tags do not allow, so it comes back as und and
        // is logged once; de-DE adds no log.
        assertEquals(LocaleItem(Locale.forLanguageTag("und")), conv(2, "en_US"))
        assertTrue(ShadowLog.getLogsForTag("Locale").single().msg.contains("en_US"))
        assertEquals(LocaleItem(Locale.GERMANY), conv(2, "de-DE"))
        assertEquals(1, ShadowLog.getLogsForTag("Locale").size)
    }

    @Test
    fun contextsAreUnwrapped() {
        val app = RuntimeEnvironment.getApplication()
        val inner = ContextWrapper(app)
        // Kind 20 strips one wrapper, and kind 21 returns the base context, or null for the
        // application's own. Kind 28 follows wrappers under G_2.b to an activity, or gives null.
        assertSame(inner, conv(20, ContextWrapper(inner)))
        assertSame(app, conv(21, inner))
        assertNull(conv(21, app.baseContext))
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertSame(activity, conv(28, r_2(mapOf(G_2.b to ContextWrapper(ContextWrapper(activity))))))
        assertNull(conv(28, r_2(mapOf(G_2.b to inner))))
    }

    @Test
    fun navigationScopesAreSet() {
        val anim = AnimScope().also { conv(22, it) }
        assertEquals(listOf(0, 0), listOf(anim.enter, anim.exit))
        assertTrue(PopScope().also { conv(23, it) }.inclusive)
        assertTrue(NavOptionsBuilder().also { conv(27, it) }.launchSingleTop)
        val graph = NavGroup(1)
        val start = NavDestination(2).also(graph::addDestination)
        graph.addDestination(NavDestination(3))
        graph.nodes.startId = 2
        // Kind 25 gives the parent graph, and kind 26 gives the start destination by startId, or
        // null for a plain destination.
        assertSame(graph, conv(25, start))
        assertSame(start, conv(26, graph))
        assertNull(conv(26, start))
        assertTrue(conv(24, CreationExtras.Empty) is StateViewModel)
    }
}
