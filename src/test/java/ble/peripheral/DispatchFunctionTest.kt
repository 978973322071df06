/*
 * Drives DispatchFunction, which picks a target from the integer type given to its constructor and
 * applies it to the one argument passed to invoke. The run helper builds a fresh instance for
 * every call, so no state carries from one type to the next. Each type is checked by what is
 * visible afterwards: the returned value, properties set on a receiver, or element names added to
 * a serial descriptor under construction. A separate Robolectric test checks that type 13 lists
 * PROCESS_TEXT activities filtered by package, export flag and granted permission.
 */
package ble.peripheral

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.semantics.A_2
import androidx.compose.ui.semantics.v_2
import convert.Convertible
import convert.Resolvable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    private fun run(type: Int, arg: Any?) = DispatchFunction(type).invoke(arg)

    /**
     * Runs a type inside a serial descriptor builder so that a target can add elements. It returns
     * the element names in order when any were added, and otherwise whatever the type returned.
     */
    private fun elementsBuiltBy(type: Int): Any? {
        var result: Any? = null
        val names = buildClassSerialDescriptor("t") { result = run(type, this) }.elementNames.toList()
        return if (names.isEmpty()) result else names
    }

    /**
     * The continuation's context is just the given job. Type 22 answers true for a new job and
     * false once that job is completed. Resuming it does nothing.
     */
    private fun continuation(job: Job) = Continuation<Unit>(job) {}

    @Test
    fun eachTypeReachesItsTarget() {
        // Types 0 through 10 each accept a successful Result and return Unit.
        for (type in 0..10) assertEquals(Unit, run(type, Result.success(type)))
        val receiver = A_2()
        run(11, receiver)
        assertEquals(mapOf(v_2.e to Unit), receiver.properties)
        assertEquals(listOf("epochSeconds", "nanosecondsOfSecond"), elementsBuiltBy(12))
        // Types 14 to 19 each prefix the character with their own fixed letter, in the order b, e,
        // c, a, f, d. For example, type 14 with 'x' gives "bx".
        assertEquals(listOf("b", "e", "c", "a", "f", "d").map { "${it}x" }, (14..19).map { run(it, 'x') })
        // Type 20 returns its argument when it is Dispatchers.Default and null for another context
        // element. Type 21 does the same for an executor-backed dispatcher against
        // Dispatchers.Unconfined.
        assertSame(Dispatchers.Default, run(20, Dispatchers.Default))
        assertNull(run(20, CoroutineName("n")))
        val executor = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        assertSame(executor, run(21, executor))
        assertNull(run(21, Dispatchers.Unconfined))
        // Closing the dispatcher shuts down the single-thread executor it wraps.
        executor.close()
        assertEquals(true, run(22, continuation(Job())))
        assertEquals(false, run(22, continuation(Job().apply { complete() })))
        // Types 23 and 24 each add a single element to the descriptor, named "a:t" and "b:t"
        // respectively.
        assertEquals(listOf("a:t", "b:t"), listOf(elementsBuiltBy(23), elementsBuiltBy(24)))
        assertEquals(listOf("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"), elementsBuiltBy(25))
        // Type 26 renders a map entry as a JSON key-value pair with the key quoted.
        assertEquals("\"k\":1", run(26, mapOf("k" to JsonPrimitive(1)).entries.first()))
        val convertibles = listOf(1, 2).map { object : Convertible { override fun convert() = it * 10 } }
        // Type 27 converts every item of a list, and type 28 converts a single Convertible. Type
        // -1, outside the numbered range, resolves a Resolvable.
        assertEquals(listOf(10, 20), run(27, convertibles))
        assertEquals(10, run(28, convertibles[0]))
        assertEquals("r", run(-1, object : Resolvable { override fun resolve() = "r" }))
    }

    @Test
    fun processTextActivitiesAreFilteredByPackageExportAndPermission() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        // Builds a resolve entry whose activity name encodes its package, export flag and
        // permission, so every entry has a distinct name to compare.
        fun activity(pkg: String, exported: Boolean, permission: String?) = ResolveInfo().apply {
            activityInfo = ActivityInfo().also { it.packageName = pkg; it.name = "$pkg.$exported$permission"; it.exported = exported; it.permission = permission }
        }
        // These are kept: the app's own package even when unexported and permission-guarded, an
        // exported entry with no permission, and an exported entry whose permission is granted.
        // These are dropped: an unexported entry from another package, and an exported entry whose
        // permission is not granted.
        val kept = listOf(activity(context.packageName, false, "p"), activity("other", true, null), activity("granted", true, "g.P"))
        val dropped = listOf(activity("hidden", false, null), activity("denied", true, "d.P"))
        (kept + dropped).forEach { shadowOf(context.packageManager).addResolveInfoForIntent(intent, it) }
        shadowOf(context).grantPermissions("g.P")
        // The result keeps the kept activities in the order they were registered.
        assertEquals(kept.map { it.activityInfo.name }, (run(13, context) as List<*>).map { (it as ResolveInfo).activityInfo.name })
    }
}
