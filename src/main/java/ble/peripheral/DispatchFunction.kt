/*
 * One function object whose behaviour is picked by the integer type fixed at construction, so a
 * single class serves as many different one-argument lambdas. Each call casts its argument to the
 * type its branch expects, then returns either Unit or a computed value. Branches cover Result
 * handlers that do nothing, serial descriptor building, PROCESS_TEXT activity lookup, coroutine
 * context queries, JSON entry formatting, and Convertible and Resolvable conversion.
 */
@file:OptIn(ExperimentalStdlibApi::class, kotlin.time.ExperimentalTime::class)

package ble.peripheral

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.A_2
import androidx.compose.ui.semantics.v_2
import convert.Convertible
import convert.Resolvable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class DispatchFunction (val type: Int) : (Any?) -> Any? {


    override fun invoke(p1: Any?): Any? {
        when (type) {
            // Types 0 to 10 behave alike: they cast the argument to Result and return Unit, so the
            // outcome is discarded.
            0 -> {
                p1 as Result<*>
                return Unit
            }

            1 -> {
                p1 as Result<*>
                return Unit
            }

            2 -> {
                p1 as Result<*>
                return Unit
            }

            3 -> {
                p1 as Result<*>
                return Unit
            }

            4 -> {
                p1 as Result<*>
                return Unit
            }

            5 -> {
                p1 as Result<*>
                return Unit
            }

            6 -> {
                p1 as Result<*>
                return Unit
            }

            7 -> {
                p1 as Result<*>
                return Unit
            }

            8 -> {
                p1 as Result<*>
                return Unit
            }

            9 -> {
                p1 as Result<*>
                return Unit
            }

            10 -> {
                p1 as Result<*>
                return Unit
            }

            11 -> {
                p1 as A_2
                p1.a(v_2.e, Unit)
                return Unit
            }

            12 -> {
                // Copies every element of the Instant component descriptor into the builder;
                // copyElements returns Unit, so this yields Unit.
                return copyElements(p1 as ClassSerialDescriptorBuilder, InstantComponentSerializer.descriptor)
            }

            13 -> {
                // Activities handling PROCESS_TEXT: own ones always, others only if exported and permitted.
                p1 as Context
                val entries = p1.packageManager
                    .queryIntentActivities(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)
                // An activity is kept if it belongs to the calling app, or if it is exported and
                // declares either no permission or one the app holds. For example, an exported
                // activity guarded by a permission the app lacks is dropped.
                return entries.filter { resolveInfo ->
                    (p1.packageName == resolveInfo.activityInfo.packageName) ||
                            (resolveInfo.activityInfo.exported && (resolveInfo.activityInfo.permission?.let { p1.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED } ?: true))
                }
            }

            14 -> {
                return kotlin.time.b(p1 as Char)
            }

            15 -> {
                return kotlin.time.e(p1 as Char)
            }

            16 -> {
                return kotlin.time.c(p1 as Char)
            }

            17 -> {
                return kotlin.time.a(p1 as Char)
            }

            18 -> {
                return kotlin.time.f(p1 as Char)
            }

            19 -> {
                return kotlin.time.d(p1 as Char)
            }

            20 -> {
                // Gives the element itself when it is a dispatcher under this key, otherwise null.
                return (p1 as CoroutineContext.Element)[CoroutineDispatcher.Key]
            }

            21 -> {
                // Same lookup with the executor key, so a dispatcher that is not executor-backed
                // gives null.
                return (p1 as CoroutineContext.Element)[ExecutorCoroutineDispatcher.Key]
            }

            22 -> {
                // A coroutine counts as unfinished until its Job completes.
                return (p1 as Continuation<*>).context[Job]?.isCompleted != true
            }

            23 -> {
                return kotlinx.serialization.descriptors.a(p1 as ClassSerialDescriptorBuilder)
            }

            24 -> {
                return kotlinx.serialization.descriptors.b(p1 as ClassSerialDescriptorBuilder)
            }

            25 -> {
                // Same copy as type 12, but from the JsonElement serializer's descriptor.
                return copyElements(p1 as ClassSerialDescriptorBuilder, JsonElement.serializer().descriptor)
            }

            26 -> {
                // Formats a map entry as a JSON member: JsonPrimitive quotes and escapes the key,
                // and the value uses its own toString, so key a with value 1 gives "a":1.
                return (p1 as Map.Entry<*, *>).let { JsonPrimitive(it.key as String).toString() + ":" + it.value }
            }

            27 -> {
                @Suppress("UNCHECKED_CAST")
                p1 as List<Convertible>
                // This is an unchecked cast, so element types are only checked as each item is
                // converted; the result keeps list order.
                return p1.map { it.convert() }
            }

            28 -> {
                p1 as Convertible
                return p1.convert()
            }

            else -> {
                p1 as Resolvable
                // Every type not matched above, including negative ones, lands here.
                return p1.resolve()
            }
        }
    }
}

/** Adds [descriptor]'s elements to [builder]. */
private fun copyElements(builder: ClassSerialDescriptorBuilder, descriptor: SerialDescriptor) {
    // Elements keep their index order, names and optional flags; an empty descriptor adds nothing,
    // and the builder rejects a name it already holds.
    for (i in 0 until descriptor.elementsCount) {
        builder.element(descriptor.getElementName(i), descriptor.getElementDescriptor(i), isOptional = descriptor.isElementOptional(i))
    }
}
