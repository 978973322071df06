/*
 * Robolectric tests call DispatchLambda(kind, first, second).invoke(input) once per behavior. The
 * kind selects the branch, and the two captured values plus the input are its operands. Each test
 * builds the captured objects, invokes the lambda and then inspects what those objects recorded or
 * what the call returned. Several tests loop over tables of inputs and expected outcomes, and one
 * table covers kinds that only forward their arguments.
 */
package app.dispatch

import android.graphics.Matrix
import android.os.Bundle
import android.webkit.JsPromptResult
import androidx.activity.compose.i_2 as Effect
import androidx.camera.camera2.impl.*
import androidx.compose.foundation.interaction.*
import androidx.compose.foundation.lazy.layout.d_2
import androidx.compose.foundation.lazy.layout.e_2
import androidx.compose.foundation.gestures.*
import androidx.compose.foundation.gestures.Orientation.*
import androidx.compose.foundation.lazy.layout.c0_2 as SaveableHolder
import androidx.compose.foundation.text.*
import androidx.compose.foundation.text.c0_2 as LinkState
import androidx.compose.material.q_2 as Bar
import androidx.compose.ui.graphics.*
import androidx.compose.ui.layout.*
import androidx.camera.camera2.impl.W_2
import androidx.compose.foundation.gestures.f_2
import androidx.compose.foundation.gestures.m0_2
import androidx.compose.ui.graphics.j_2
import app.nav.*
import app.text.*
import geometry.PackedOffset
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import navcommon.*
import navigation.NavGroup
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
  /**
   * Packs x's raw float bits into the upper 32 bits and y's into the lower 32; the mask stops y's
   * sign bit from spreading into the upper half.
   */
  private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
  /**
   * Reverses pack; adding 0f turns -0f into 0f, because list equality tells the two zeros apart.
   */
  private fun xy(p: Long) = listOf(Float.fromBits((p shr 32).toInt()) + 0f, Float.fromBits(p.toInt()) + 0f)
  private fun run(kind: Int, first: Any?, second: Any?, input: Any?) = DispatchLambda(kind, first, second).invoke(input)

  @Test fun promptIsConfirmedCancelledOrFailureReported() {
    val replies = mutableListOf<String?>()
    // A value confirms the prompt with that string. No value and no error cancels it, and so does
    // an error, which is also logged under ErrorHandler.
    for (result in listOf(CallResult("yes", null), CallResult(null, null), CallResult(null, IllegalStateException("gone")))) {
      val prompt = JsPromptResult { replies.add((it as JsPromptResult).stringResult) }
      run(0, object : PromptHandler {}, prompt, result)
      if (shadowOf(prompt as android.webkit.JsResult).wasCancelled()) replies.add("cancel")
    }
    assertEquals(listOf("yes", "cancel", "cancel"), replies)
    assertEquals("gone", ShadowLog.getLogsForTag("ErrorHandler").single().throwable.message)
  }

  @Test fun navigationOptionsPopUpToTheGraphsStartLeaf() {
    val inner = NavGroup(2).apply { addDestination(NavDestination(3)); nodes.startId = 3 }
    val root = NavGroup(1).apply { addDestination(inner); nodes.startId = 2 }
    val current = NavGroup(8)
    val owner = NavigatorOwner(NavigatorState(root).apply { backStack.add(NavBackStackEntry(NavDestination(9).apply { parent = current })) })
    // Root 1 starts at group 2, whose start is leaf 3, so popping up to the start gives 3,
    // inclusive. When the graph is the parent of the top entry's destination, no pop-up target is
    // set: -1, not inclusive. Animations stay 0 and saveState false in both cases.
    for ((graph, expected) in listOf(NavGroup(5) to listOf(0, 0, 3, true, false), current to listOf(0, 0, -1, false, false))) {
      val options = NavOptionsBuilder()
      run(2, graph, owner, options)
      assertEquals(expected, listOf(options.data.enterAnim, options.data.exitAnim, options.popUpToId, options.inclusive, options.saveState))
    }
  }

  @Test fun entryIsReusedOrRecreatedWithDefaults() {
    val state = NavigatorState(NavGroup(1))
    val other = NavDestination(6).apply { defaultArguments = Bundle().apply { putInt("d", 2) } }
    val entry = NavBackStackEntry(NavDestination(4), Bundle().apply { putInt("a", 1) })
    // With the plain navigator the same entry comes back; the subclass below navigates to
    // destination 6 instead.
    assertSame(entry, run(3, DestinationNavigator(state), RouteOptions(), entry))
    val moved = object : DestinationNavigator(state) {
      override fun navigate(destination: NavDestination, args: Bundle?, options: RouteOptions?, extras: Any?) = other
    }
    // The new entry for destination 6 holds the old argument a=1 merged with the default d=2 of
    // destination 6.
    val created = run(3, moved, RouteOptions(), entry) as NavBackStackEntry
    val args = created.arguments.snapshot()!!
    assertEquals(listOf(6, 1, 2), listOf(created.destination.id, args.getInt("a"), args.getInt("d")))
  }

  @Test fun completionFailureAndCancellationArePassedOn() {
    val failure = IllegalStateException("x")
    // The input acts as the completion cause: null passes the value 7 on, an exception fails the
    // target with it, and a CancellationException cancels the completer's future.
    for (input in listOf(null, failure, CancellationException("c"))) {
      val source = CompletableDeferred<Any?>().apply { complete(7) }
      val target = CompletableDeferred<Any?>()
      val completer = androidx.concurrent.futures.h_2()
      // Kind 6 completes target and kind 7 completes the completer, both from the already
      // completed source.
      run(6, source, target, input)
      run(7, completer, source, input)
      val failed = runCatching { completer.future.join() }.exceptionOrNull()?.cause
      when (input) {
        null -> assertEquals(listOf(7, 7), listOf(target.getCompleted(), completer.future.get()))
        failure -> assertEquals(listOf(failure, failure), listOf(target.getCompletionExceptionOrNull(), failed))
        else -> assertEquals(listOf(input, true), listOf(target.getCompletionExceptionOrNull(), completer.future.isCancelled))
      }
    }
    val request = W_2()
    val (a, b, other) = List(3) { CompletableDeferred<Unit>() }
    val open = listOf(a, b)
    request.f.addAll(open + other)
    // Kind 8 fails each listed deferred with the cause and removes it from the request's list,
    // leaving other untouched.
    run(8, open, request, failure)
    assertEquals(listOf(failure, failure), open.map { it.getCompletionExceptionOrNull() })
    assertEquals(listOf(other), request.f)
  }

  @Test fun gestureDeltasFollowTheAxis() {
    // Vertical with the mirror flag takes y = 5 and negates it to -5; horizontal without the flag
    // takes x = 3 unchanged. The second checked value stays 0 in both cases.
    for ((orientation, mirrored, expected) in listOf(Triple(Vertical, true, -5f), Triple(Horizontal, false, 3f))) {
      val physics = Bar.Physics(Bar.FloatState(), Bar.FloatState().apply { i(9f) })
      run(15, Bar(Bar.Sheet(Bar.Pager(physics), 0f, -100f, 100f)), C_2(orientation, mirrored), q_2(pack(3f, 5f), false))
      assertEquals(listOf(expected, 0f), listOf(physics.i.value, physics.j.value))
    }
    // Kind 16 negates the on-axis component and zeroes the other, so offset (3, 5) becomes (-3, 0)
    // horizontally and (0, -5) vertically, in a single record whose first element is 1.
    for ((orientation, expected) in listOf(Horizontal to listOf(-3f, 0f), Vertical to listOf(0f, -5f))) {
      val scroll = m0_2()
      run(16, scroll, n0_2(orientation), q_2(pack(3f, 5f), true))
      assertEquals(1 to expected, scroll.scrolled.single().let { it.first to xy(it.second) })
    }
    val state = androidx.compose.foundation.gestures.r0_2().apply { e = 2.5f }
    val seen = mutableListOf<Float>()
    // Kind 17 hands the stored 2.5 to the callback and resets the store before calling it, so the
    // callback's += 1 leaves 1 rather than 3.5.
    run(17, state, { d: Float -> seen.add(d); state.e += 1f }, 0L)
    assertEquals(listOf(2.5f, 1f), seen + state.e)
  }

  @Test fun valueChangeFiresOnlyOnChange() {
    val value = { s: String -> androidx.compose.ui.text.input.y_2(P0.AnnotatedString(s), 0L, null) }
    val changes = mutableListOf<Any?>()
    // Kind 21 calls back only when the new value differs from the current one: a to a stays
    // silent, and a to b reports b once.
    for (next in listOf("a", "b")) run(21, value("a"), { v: Any? -> changes.add(v) }, value(next))
    assertEquals(listOf(value("b")), changes)
  }

  @Test fun linkStylesMergeFocusedHoveredPressedInOrder() {
    fun style(vararg kv: Pair<String, Int>) = SpanStyle(mapOf(*kv))
    val styles = LinkStyles(style("a" to 1, "b" to 1), style("b" to 2, "c" to 2), style("c" to 3), style("c" to 4, "d" to 4))
    // Bit 1 adds the second style, bit 2 the third and bit 4 the fourth. They are merged over the
    // first in that order, with later keys winning: 5 gives a1 b2 c4 d4, 3 gives a1 b2 c3, and 0
    // gives only the first style.
    for ((bits, expected) in listOf(0 to style("a" to 1, "b" to 1), 5 to style("a" to 1, "b" to 2, "c" to 4, "d" to 4), 3 to style("a" to 1, "b" to 2, "c" to 3))) {
      val scope = g0_2(g0_2.Chain(emptyList()))
      run(25, SpanRange(Link(styles), 0, 1), LinkState(LinkState.States(bits)), scope)
      assertEquals(expected, (scope.b!!.blocks.single() as app.lambda.CapturingLambda).second)
    }
  }

  @Test fun linkOutlineIsTranslatedToTheSpanStart() {
    val t = "abc\ndefg"
    val layout = LayoutResult(LayoutResult.Input(t), 10f, 20f)
    // Offset 5 lies on the second line, after the newline at index 3, and gives a translation of
    // (-10, -20); offset 2 on the first line gives none. Text that differs from the layout's input
    // sets no shape and no clip.
    for ((text, start, expected) in listOf(Triple(t, 5, listOf(-10f, -20f)), Triple(t, 2, listOf(0f, 0f)), Triple("other", 5, null))) {
      val layer = S_2()
      run(26, B0_2(MutableStateFlow(layout), text), SpanRange(null, start, 7), layer)
      val values = FloatArray(9).also { (layer.shape as A0_2?)?.a?.d?.getValues(it) }
      assertEquals(expected, layer.shape?.let { listOf(values[Matrix.MTRANS_X] + 0f, values[Matrix.MTRANS_Y] + 0f) })
      assertEquals(expected != null, layer.clip)
    }
  }

  @Test fun onlyContextMenuDataNodesAreAccepted() {
    val collector = app.menu.MenuDataCollector()
    // A context menu data node is accepted with true and its data is collected; any other node
    // type throws IllegalStateException.
    assertEquals(true, run(28, collector, null, androidx.compose.foundation.text.contextmenu.modifier.a_2("data")))
    assertEquals(listOf("data"), collector.collected)
    assertTrue(runCatching { run(28, collector, null, object : androidx.compose.ui.node.y0_2 {}) }.exceptionOrNull() is IllegalStateException)
  }

  @Test fun plainForwardersReachTheirTargets() {
    val registry = app.callbacks.CallbackRegistry()
    val (back, predictive) = androidx.activity.compose.k_2() to androidx.activity.compose.l_2()
    val (config, caps) = androidx.camera.core.e_2() to androidx.camera.core.impl.z_2("cam", null)
    val job = kotlinx.coroutines.Job()
    val manager = q0_2().apply { y.add(job) }
    val source = l_2()
    val (press, focus) = m_2() to i_2()
    val (path, brush) = j_2() to s_2()
    // Runs a drawing kind with the shared brush and returns what the fresh receiver recorded;
    // place does the same for placement kinds.
    val draw = { kind: Int, first: Any? -> androidx.compose.ui.node.I_2().also { run(kind, first, brush, it) }.drawn }
    val listener = f_2()
    val listeners = androidx.compose.runtime.collection.b_2().apply { items.add(listener) }
    val handle = d_2.Handle()
    val item = e_2(CompletableDeferred())
    val waiting = item.b!!
    val reg = object : app.saving.StateRegistry {}
    val parent = object : app.saving.StateHolder {}
    val holder = SaveableHolder(reg, emptyMap(), parent)
    val props = androidx.compose.runtime.j_2.k(0)
    val p = (1..3).map { j0_2(it, it) }
    val place = { kind: Int, first: Any?, second: Any? -> i0_2().also { run(kind, first, second, it) }.placed }
    val flags = { a: Boolean, b: Boolean -> a0_2(MutableStateFlow(a), MutableStateFlow(b)) }
    val k = androidx.compose.runtime.K_2()
    // Each row pairs a deferred call with its expected observation. For example, kind 22 draws the
    // rect only when the second flag is true, kinds 4 and 5 register the back and predictive
    // callbacks, and kinds 23 and 27 give 0 to placeables without an offset.
    val rows = listOf<Pair<() -> Any?, Any?>>(
      { run(1, hashMapOf<Any?, Any?>(config to app.config.ConfigPair("p", "s")), caps, config) } to listOf(config, caps, "p", "s"),
      { (run(4, registry, back, k) as Effect).kind to registry.callbacks.last() } to (0 to back),
      { (run(5, registry, predictive, k) as Effect).kind to registry.callbacks.last() } to (1 to predictive),
      { run(9, manager, job, null); manager.y } to emptySet<Any>(),
      { run(10, source, press, null); run(13, source, focus, null); source.emitted } to listOf(press, focus),
      { draw(11, path) } to listOf("content", listOf("path", path, brush)),
      { draw(12, L_2(path)) } to listOf("content", listOf("path", path, brush)),
      { draw(22, flags(false, true)) } to listOf("content", listOf("rect", brush)),
      { draw(22, flags(false, false)) } to listOf("content"),
      { run(14, androidx.camera.core.impl.d0_2(listeners), listener, null); listeners.items } to emptyList<Any>(),
      { run(18, d_2(handle), item, androidx.compose.ui.spatial.c_2()); listOf(handle.cancelled, waiting.isCompleted, item.b) } to listOf(true, true, null),
      { (run(19, holder, "key", k) as Effect).let { listOf(it.kind, it.first, holder.c.keys) } } to listOf(6, holder, setOf("key")),
      { (run(20, reg, parent, mapOf("a" to 1)) as SaveableHolder).let { listOf(it.registry, it.restored, it.parent) } } to listOf(reg, mapOf("a" to 1), parent),
      { place(23, p.take(2), d0_2(listOf(PackedOffset(5L)))) } to listOf(p[0] to 5L, p[1] to 0L),
      { (run(24, props, source, k) as androidx.compose.foundation.text.r0_2).let { listOf(it.kind, it.first, it.second) } } to listOf(0, props, source),
      { place(27, listOf(p[0] to PackedOffset(7L)), listOf(p[1] to { PackedOffset(8L) }, p[2] to null)) } to listOf(p[0] to 7L, p[1] to 8L, p[2] to 0L),
    )
    rows.forEachIndexed { i, (call, expected) -> assertEquals("row $i", expected, call()) }
  }

  @Test fun matchesGiveFirstStartAndLastEnd() {
    // Matches sit at 2..4 and 6..8. Start, seeded with -1, ends as the first start, 2, and end
    // ends as the last end, 8; the replaced string is discarded.
    val (start, end) = Ref.IntRef().apply { element = -1 } to Ref.IntRef()
    "xxabyyab".replace(Regex("ab"), DispatchLambda(99, start, end) as (MatchResult) -> CharSequence)
    assertEquals(listOf(2, 8), listOf(start.element, end.element))
  }
}
