/*
 * Tests the dataStore property delegate. Repeated access yields one store, and writes land as raw
 * text in the datastore file. A second delegate over the same file works once the first one's
 * scope is cancelled, and concurrent first access still yields one instance.
 */
package androidx.datastore

import android.content.Context
import androidx.datastore.core.Serializer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Callable
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

object TextSerializer : Serializer<String?> {
  override val defaultValue: String? = ""
  override suspend fun readFrom(input: InputStream): String? = input.readBytes().decodeToString()
  /**
   * The !! makes writing null data throw; the text is stored as bare UTF-8 bytes, so the file
   * reads back as plain text.
   */
  override suspend fun writeTo(t: String?, output: OutputStream) = output.write(t!!.encodeToByteArray())
}

/**
 * Each store gets its own job, so the first store's scope can be cancelled on its own.
 */
private val firstJob = Job()
private val secondJob = Job()
private val Context.notes by dataStore("notes", TextSerializer, CoroutineScope(Dispatchers.IO + firstJob))
private val Context.notesAgain by dataStore("notes", TextSerializer, CoroutineScope(Dispatchers.IO + secondJob))
private val Context.raced by dataStore("raced", TextSerializer, CoroutineScope(Dispatchers.IO))

@RunWith(RobolectricTestRunner::class)
class DataStoreDelegateTest {
  @Test
  fun delegateBuildsOneStoreOverItsFileThatReadsBackWhatItWrote() = runBlocking {
    val context = RuntimeEnvironment.getApplication()
    val store = context.notes
    assertSame(store, context.notes)
    store.updateData { "first" }
    // The as binds tighter than +, so this appends to the stored text.
    store.updateData { it as String + ", second" }
    assertEquals("first, second", store.data.first())
    assertEquals("first, second", File(context.filesDir, "datastore/notes").readText())
    // One store per file may be active: the first closes with its scope before the second reads.
    firstJob.cancelAndJoin()
    assertEquals("first, second", context.notesAgain.data.first())
    secondJob.cancel()

    // The barrier releases both threads together, so their first accesses to the raced delegate
    // collide.
    val barrier = CyclicBarrier(2)
    val pool = Executors.newFixedThreadPool(2)
    val reads = List(2) { pool.submit(Callable { barrier.await(); context.raced }) }
    assertSame(reads[0].get(), reads[1].get())
    pool.shutdown()
  }
}
