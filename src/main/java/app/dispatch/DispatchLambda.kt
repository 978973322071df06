/*
 * Runs many small callbacks through one function object. The kind chosen at construction picks a
 * branch of invoke, which casts the two captured values and the single argument to the types that
 * branch expects, then acts on them. Branches answer a web prompt, fill navigation options, pass a
 * finished Deferred's outcome on to another future, draw paths and brushes, forward gesture
 * deltas, place items at packed offsets, merge link styles and record the span of regex matches.
 * The instance holds no mutable state of its own; branches change only the objects they captured
 * or received.
 */
package app.dispatch

import android.graphics.Matrix
import android.webkit.JsPromptResult
import androidx.compose.foundation.gestures.Orientation
import app.callbacks.CallbackRegistry
import app.codec.ValueConverter
import app.config.ConfigPair
import app.draw.DrawCalls
import app.geometry.OffsetMath
import app.lambda.CapturingLambda
import app.menu.MenuDataCollector
import app.nav.DestinationNavigator
import app.nav.Destinations
import app.nav.NavigatorOwner
import app.nav.RouteOptions
import app.saving.StateHolder
import app.saving.StateRegistry
import app.text.LayoutResult
import app.text.Link
import app.text.SpanRange
import geometry.PackedOffset
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import navcommon.NavBackStackEntry
import navcommon.NavDestination
import navcommon.NavOptionsBuilder
import navigation.AnimScope
import navigation.NavGroup
import navigation.PopScope

// Merged lambda: kind selects the body that invoke runs; first and second are
// the values that body captured.
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?) :
  (Any?) -> Any? {

  // The selection argument is not stored; only the range and the owner are captured.
  constructor(
    selection: androidx.compose.foundation.text.B0_2,
    range: SpanRange,
    owner: androidx.compose.foundation.text.c0_2,
  ) : this(25, range, owner)

  /**
   * Every branch casts first, second and input straight away, so a kind paired with the wrong
   * captures fails with ClassCastException at its first cast. Any kind outside 0 to 28 falls
   * through to the last branch.
   */
  override fun invoke(input: Any?): Any? {
    when (kind) {
      0 -> {
        first as PromptHandler
        val callback = second as JsPromptResult
        val it = input as CallResult
        // On failure the error is reported and the prompt is cancelled, so the page stops waiting.
        if (it.isFailure) {
          ErrorHandler.report(it.error!!)
          callback.cancel()
        } else {
          // A success whose value is null also cancels, so confirm only ever receives a non-null
          // string.
          val result = it.value as String?
          if (result != null) callback.confirm(result) else callback.cancel()
        }
        return null
      }

      1 -> {
        val header = first as HashMap<Any?, Any?>
        val capabilities = second as androidx.camera.core.impl.z_2
        val outputConfig = input as androidx.camera.core.e_2
        // header maps each output config to a shared pair. A missing entry throws
        // IllegalArgumentException with this message rather than passing null on to p.
        val sharedResolution =
          requireNotNull(header[outputConfig]) { "Required value was null." } as ConfigPair
        // The result of p, called with the capabilities and both halves of the pair, is what this
        // branch returns.
        return outputConfig.p(
          capabilities,
          sharedResolution.primary,
          sharedResolution.secondary,
        )
      }

      2 -> {
        val destination = first as NavDestination
        // controller supplies the current destination checked below and the graph that the pop-up
        // target comes from.
        val controller = (second as NavigatorOwner).state
        val options = input as NavOptionsBuilder
        // Both animations start at -1. Whatever ValueConverter(22) leaves is then copied into the
        // options.
        AnimScope().apply { enter = -1; exit = -1 }
          .also {
            ValueConverter(22).invoke(it)
            options.data.enterAnim = it.enter
            options.data.exitAnim = it.exit
          }
        // Pops up to the root of the graph unless the current destination's
        // parent is part of the destination's hierarchy.
        if (destination is NavGroup &&
          Destinations.hierarchy(destination).none { it == controller.currentDestination()?.parent }
        ) {
          val graph = controller.graph()
          // Follows the chain from the graph with ValueConverter(26) and uses the id of its last
          // element.
          val startId =
            (generateSequence(graph, ValueConverter(26)).last() as NavDestination).id
          val popUpTo = ValueConverter(23)
          options.popUpToId = startId
          // This default of false is then replaced by the value the pop-up spec holds after
          // ValueConverter(23) runs.
          options.inclusive = false
          // inclusive and saveState end up as whatever the PopScope holds after ValueConverter(23)
          // has run on it.
          PopScope().also {
            popUpTo.invoke(it)
            options.inclusive = it.inclusive
            options.saveState = it.saveState
          }
        }
        return Unit
      }

      3 -> {
        val controller = first as DestinationNavigator
        val options = second as RouteOptions
        val entry = input as NavBackStackEntry
        // navigated is null when the entry has no destination or navigate returns null, and the
        // branch then returns null too.
        val navigated =
          entry.destination?.let {
            controller.navigate(
              it,
              entry.arguments.snapshot(),
              options,
              null,
            )
          }
        return navigated?.let {
          // If the destination reached equals the entry's destination, the existing entry is
          // returned. Otherwise a new entry is created for the reached destination, with its
          // default arguments added to a fresh snapshot of the entry's arguments.
          if (it == entry.destination) entry
          else controller.getState().createEntry(it, it.addInDefaultArgs(entry.arguments.snapshot()))
        }
      }

      4 -> {
        val dispatcher = first as CallbackRegistry
        val owner = second as androidx.activity.compose.k_2
        val scope = input as androidx.compose.runtime.K_2
        // The owner is registered with the dispatcher first, and an i_2 tagged 0 holding the
        // dispatcher and the owner is returned. Kind 5 differs only in the owner type and tag 1.
        dispatcher.register(owner)
        return androidx.activity.compose.i_2(0, dispatcher, owner)
      }

      5 -> {
        val dispatcher = first as CallbackRegistry
        val owner = second as androidx.activity.compose.l_2
        val scope = input as androidx.compose.runtime.K_2
        dispatcher.register(owner)
        return androidx.activity.compose.i_2(1, dispatcher, owner)
      }

      6 -> {
        val source = first as Deferred<*>
        val completer = second as CompletableDeferred<Any?>
        // A null throwable is taken to mean source has finished normally. getCompleted throws
        // IllegalStateException if source has not completed.
        val throwable = input as Throwable?
        if (throwable != null)
          // Cancellation becomes cancel on the completer and any other error becomes exceptional
          // completion, so completer ends the way source did.
          if (throwable is CancellationException) completer.cancel(throwable)
          else completer.completeExceptionally(throwable)
        else completer.complete(source.getCompleted())
        return Unit
      }

      7 -> {
        val outer = first as androidx.concurrent.futures.h_2
        val inner = second as Deferred<*>
        val ex = input as Throwable?
        if (ex != null)
          // Same three-way split as kind 6, mapped onto outer: b for cancellation, c with the
          // error, and a with the completed value.
          if (ex is CancellationException) outer.b() else outer.c(ex)
        else outer.a(inner.getCompleted())
        return Unit
      }

      8 -> {
        val openDeferreds = first as List<CompletableDeferred<Unit>>
        val captureRequest = second as androidx.camera.camera2.impl.W_2
        val error = input as Throwable?
        if (error != null) openDeferreds.forEach { it.completeExceptionally(error) }
        else openDeferreds.forEach { it.complete(Unit) }
        // The finished deferreds are removed from f while d's monitor is held, after they have
        // been completed.
        synchronized(captureRequest.d) { captureRequest.f.removeAll(openDeferreds) }
        return Unit
      }

      9 -> {
        val manager = first as androidx.camera.camera2.impl.q0_2
        val request = second as Job
        val it = input as Throwable?
        synchronized(manager.l) { manager.y.remove(request) }
        return Unit
      }

      10 -> {
        val source = first as androidx.compose.foundation.interaction.k_2
        val held = second as androidx.compose.foundation.interaction.m_2
        val it = input as Throwable?
        (source as androidx.compose.foundation.interaction.l_2).b(held)
        return Unit
      }

      11 -> {
        val path = first as androidx.compose.ui.graphics.j_2
        val brush = second as androidx.compose.ui.graphics.s_2
        val scope = input as androidx.compose.ui.node.I_2
        // a is called on the draw scope before the path is drawn with the brush; kind 12 does the
        // same with the outline's path f.
        scope.a()
        DrawCalls.drawPath(scope, path, brush, 0.0f, null, 60)
        return Unit
      }

      12 -> {
        val outline = first as androidx.compose.ui.graphics.L_2
        val brush = second as androidx.compose.ui.graphics.s_2
        val scope = input as androidx.compose.ui.node.I_2
        scope.a()
        DrawCalls.drawPath(scope, outline.f, brush, 0.0f, null, 60)
        return Unit
      }

      13 -> {
        val source = first as androidx.compose.foundation.interaction.k_2
        val held = second as androidx.compose.foundation.interaction.i_2
        val it = input as Throwable?
        (source as androidx.compose.foundation.interaction.l_2).b(held)
        return Unit
      }

      14 -> {
        val captureHandle = first as androidx.camera.core.impl.d0_2
        val unregister = second as androidx.compose.foundation.gestures.f_2
        val it = input as Throwable?
        (captureHandle.b as androidx.compose.runtime.collection.b_2).j(unregister)
        return Unit
      }

      15 -> {
        val bar = first as androidx.compose.foundation.gestures.z_2
        val phase = second as androidx.compose.foundation.gestures.C_2
        val offset = (input as androidx.compose.foundation.gestures.q_2).a
        // N selects the direction: the offset is scaled by -1 when N is set and by 1 otherwise.
        val change =
          if (phase.N) OffsetMath.scale(offset, -1.0f) else OffsetMath.scale(offset, 1.0f)
        // One 32-bit half of the packed change is read back as a Float: the low half when J is
        // Vertical, the high half otherwise. If the high half holds 3f and the low half 5f,
        // Vertical gives 5f and Horizontal gives 3f.
        val mainAxis =
          Float.fromBits(
            (if (phase.J == Orientation.Vertical) change and 0xffffffffL else change shr 32).toInt(),
          )
        val sheetState = (bar as androidx.compose.material.q_2).a
        val pagerState = sheetState.m
        // The main-axis amount goes through e on the sheet state. The result is passed to i on
        // phys.i, and phys.j is given 0f the same way.
        val decayed = sheetState.e(mainAxis)
        val phys = pagerState.a
        phys.i.i(decayed)
        phys.j.i(0.0f)
        return Unit
      }

      16 -> {
        val outcome = first as androidx.compose.foundation.gestures.T_2
        val requestHandler = second as androidx.compose.foundation.gestures.n0_2
        val delta = input as androidx.compose.foundation.gestures.q_2
        val factor = if (delta.b) -1.0f else 1.0f
        val contributedDelta = delta.a
        // The delta is copied with a last argument of 1 for Horizontal and 2 for any other
        // orientation. It is then scaled by factor, where delta.b gives -1, and passed to a with
        // 1.
        val scaled =
          OffsetMath.scale(
            if (requestHandler.d == Orientation.Horizontal) OffsetMath.copyOffset(contributedDelta, 0.0f, 0.0f, 1)
            else OffsetMath.copyOffset(contributedDelta, 0.0f, 0.0f, 2),
            factor,
          )
        (outcome as androidx.compose.foundation.gestures.m0_2).a(1, scaled)
        return Unit
      }

      17 -> {
        val state = first as androidx.compose.foundation.gestures.r0_2
        val onDelta = second as (Float) -> Any?
        input as Long
        // The pending amount is read and state.e is cleared before onDelta runs. So any amount
        // written to state.e during that call stays for the next invocation instead of being
        // wiped.
        val pending = state.e
        state.e = 0.0f
        onDelta.invoke(pending)
        return Unit
      }

      18 -> {
        val stateTracker = first as androidx.compose.foundation.lazy.layout.d_2
        val item = second as androidx.compose.foundation.lazy.layout.e_2
        val it = input as androidx.compose.ui.spatial.c_2
        // Calls b on the tracker's o if present, then clears it; the item's deferred is completed
        // and cleared as well. Because both end up null, a second invocation does nothing.
        stateTracker.o?.b()
        stateTracker.o = null
        item.b?.complete(Unit)
        item.b = null
        return Unit
      }

      19 -> {
        val holder = first as androidx.compose.foundation.lazy.layout.c0_2
        val key = second
        val scope = input as androidx.compose.runtime.K_2
        // i on the holder's c receives the key, and an i_2 tagged 6 capturing the same holder and
        // key is returned.
        holder.c.i(key)
        return androidx.activity.compose.i_2(6, holder, key)
      }

      20 -> {
        val registry = first as StateRegistry
        val parentKey = second as StateHolder
        val map = input as Map<Any?, Any?>
        // The argument order here is registry, map, parentKey, which differs from the order of the
        // captures.
        return androidx.compose.foundation.lazy.layout.c0_2(registry, map, parentKey)
      }

      21 -> {
        val old = first as androidx.compose.ui.text.input.y_2
        val onChange = second as (androidx.compose.ui.text.input.y_2) -> Any?
        val it = input as androidx.compose.ui.text.input.y_2
        // onChange fires only when the new value differs from the captured one by equals; equal
        // values are dropped.
        if (old != it) onChange.invoke(it)
        return Unit
      }

      22 -> {
        val field = first as androidx.compose.foundation.text.a0_2
        val brush = second as androidx.compose.ui.graphics.s_2
        val scope = input as androidx.compose.ui.node.I_2
        scope.a()
        // The brush is drawn only if s holds true or, failing that, t does. t is read only when s
        // is false, and a non-Boolean value in either makes the cast throw.
        if ((field.s.value as Boolean) || (field.t.value as Boolean))
          DrawCalls.drawBrush(scope, brush, 0L, 0L, 0.0f, null, 126)
        return Unit
      }

      23 -> {
        val data = first as List<*>
        val config = second as androidx.compose.foundation.text.d0_2
        val scope = input as androidx.compose.ui.layout.i0_2
        // l picks entries from data using config.a, and a null result places nothing. Each entry
        // pairs an item with an optional position provider; j receives 0L when the provider is
        // absent.
        androidx.compose.foundation.text.M_2.l(data, config.a)?.forEach { entry ->
          val (item, lambda) = entry as Pair<*, *>
          val position = lambda as (() -> Any?)?
          androidx.compose.ui.layout.i0_2.j(
            scope,
            item as androidx.compose.ui.layout.j0_2,
            if (position != null) (position.invoke() as PackedOffset).packedValue else 0L,
          )
        }
        return Unit
      }

      24 -> {
        val properties = first as androidx.compose.runtime.f0_2
        val id = second as androidx.compose.foundation.interaction.k_2
        val scope = input as androidx.compose.runtime.K_2
        return androidx.compose.foundation.text.r0_2(0, properties, id)
      }

      25 -> {
        val range = first as SpanRange
        val interaction = (second as androidx.compose.foundation.text.c0_2).b
        val scope = input as androidx.compose.foundation.text.g0_2
        val link = range.item as Link
        // Merges the link's base style with the styles of its active interaction states.
        val style = link.styles()?.style
        // interaction.h() is read as bit flags: 1 adds the focused style, 2 the hovered style and
        // 4 the pressed style, each merged onto what came before. With bits 1 and 4 set, the
        // result is the base style merged with focused, then with pressed.
        var combined = if ((interaction.h() and 1) != 0) link.styles()?.focusedStyle else null
        if (style != null) combined = style.merge(combined)
        var withHover = if ((interaction.h() and 2) != 0) link.styles()?.hoveredStyle else null
        if (combined != null) withHover = combined.merge(withHover)
        val pressed = if ((interaction.h() and 4) != 0) link.styles()?.pressedStyle else null
        // If no earlier style exists, resolved is just the pressed style, which may itself be
        // null.
        val resolved = if (withHover != null) withHover.merge(pressed) else pressed
        val applied = Ref.BooleanRef()
        // A fresh flag, the range and the resolved style are captured by a CapturingLambda of kind
        // 6, and d's result replaces scope.b.
        scope.b = scope.a.d(CapturingLambda(applied, 6, range, resolved))
        return Unit
      }

      26 -> {
        val selection = first as androidx.compose.foundation.text.B0_2
        val range = second as SpanRange
        val layer = input as androidx.compose.ui.graphics.E_2
        val layoutState = selection.a
        var linkPath: androidx.compose.ui.graphics.j_2? = null
        // The path is built only while selection.b equals the text of the current layout's input.
        // Otherwise linkPath stays null and nothing is set on the layer.
        if (selection.b == (layoutState.value as LayoutResult?)?.input?.text) {
          (layoutState.value as LayoutResult?)?.let { layoutResult ->
            val paragraph = layoutResult.paragraph
            // If c yields no span for this range in the layout, nothing is drawn.
            androidx.compose.foundation.text.B0_2.c(range, layoutResult)?.let { span ->
              val path = layoutResult.pathForRange(span.start, span.end)
              val start = layoutResult.boundingBox(span.start)
              // span.end is exclusive, so the last character of the span sits at end - 1.
              val endIndexInclusive = span.end - 1
              val end = layoutResult.boundingBox(endIndexInclusive)
              // For a span on a single line, the x shift is the smaller left edge of the first and
              // last character boxes. A span over several lines uses 0f.
              val dirX =
                if (paragraph.lineForOffset(span.start) == paragraph.lineForOffset(endIndexInclusive)) min(end.left, start.left) else 0.0f
              // Packs both coordinates and negates them by flipping their sign bits.
              val offset =
                ((dirX.toRawBits().toLong() shl 32) or (start.top.toRawBits().toLong() and 0xffffffffL)) xor
                  -0x7fffffff80000000L
              // The translation matrix is created once and reset on reuse.
              val matrix = path.d
              if (matrix == null) {
                path.d = Matrix()
              } else {
                matrix.reset()
              }
              // Unpacking the halves gives a translation of minus dirX and minus start.top. With
              // dirX 12f and top 40f, the path moves by -12f and -40f.
              path.d!!.setTranslate(
                Float.fromBits((offset shr 32).toInt()),
                Float.fromBits((offset and 0xffffffffL).toInt()),
              )
              // The matrix is applied to the path's a before the path is kept as linkPath.
              path.a.transform(path.d!!)
              linkPath = path
            }
          }
        }
        linkPath?.let {
          // The moved path is wrapped in an A0_2, handed to j on the layer, and e is called with
          // true.
          val outline = androidx.compose.foundation.text.A0_2(it)
          val scope = layer as androidx.compose.ui.graphics.S_2
          scope.j(outline)
          scope.e(true)
        }
        return Unit
      }

      27 -> {
        val afterLookahead = first as List<Pair<*, *>>?
        val beforeLookahead = second as List<Pair<*, *>>?
        val scope = input as androidx.compose.ui.layout.i0_2
        // Entries in afterLookahead carry fixed packed offsets and are placed first. Entries in
        // beforeLookahead carry optional providers that are called at this point, with 0L used
        // when a provider is absent.
        if (afterLookahead != null)
          for (item in afterLookahead) {
            androidx.compose.ui.layout.i0_2.j(
              scope,
              item.component1() as androidx.compose.ui.layout.j0_2,
              (item.component2() as PackedOffset).packedValue,
            )
          }
        if (beforeLookahead != null)
          for ((item, lambda) in beforeLookahead) {
            val position = lambda as (() -> Any?)?
            androidx.compose.ui.layout.i0_2.j(
              scope,
              item as androidx.compose.ui.layout.j0_2,
              if (position != null) (position.invoke() as PackedOffset).packedValue else 0L,
            )
          }
        return Unit
      }

      28 -> {
        val collector = first as MenuDataCollector
        val it = input as androidx.compose.ui.node.y0_2
        // Only a_2 nodes are accepted: their o goes to the collector and true is returned. Any
        // other node type throws IllegalStateException.
        when (it) {
          is androidx.compose.foundation.text.contextmenu.modifier.a_2 -> {
            collector.invoke(it.o)
            return true
          }

          else ->
            throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
        }
      }

      else -> {
        // Across calls, start keeps the first range start seen, with -1 meaning unset, and end
        // moves to one past each range's last index. For ranges 2..4 then 9..10, start becomes 2
        // and end becomes 11. Every call returns an empty string.
        val start = first as Ref.IntRef
        val end = second as Ref.IntRef
        val it = input as MatchResult
        if (start.element == -1) start.element = it.range.first
        end.element = it.range.last + 1
        return ""
      }
    }
  }

}
