// Stands in for a shrunk library holder of one field: here DataStore's wrapper that lets the okio
// storage use a stream Serializer (held in b).
package androidx.camera.core.impl

import androidx.datastore.core.Serializer
import androidx.datastore.core.okio.OkioSerializer
import okio.BufferedSink
import okio.BufferedSource

@Suppress("UNCHECKED_CAST")
class d0_2(@JvmField val b: Any?) : OkioSerializer<Any?> {
    override val defaultValue: Any?
        get() = (b as Serializer<Any?>).defaultValue

    override suspend fun readFrom(source: BufferedSource): Any? =
        (b as Serializer<Any?>).readFrom(source.inputStream())

    override suspend fun writeTo(t: Any?, sink: BufferedSink) =
        (b as Serializer<Any?>).writeTo(t, sink.outputStream())
}
