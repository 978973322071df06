// Stands in for ktor's decoding of an encoded parameters builder into plain string values.
package io.ktor.http

import io.ktor.util.o
import java.net.URLDecoder

object c_2 {
    @JvmStatic
    fun f(builder: u_2): o {
        val decoded = LinkedHashMap<String, List<String>>()
        for ((name, values) in builder.values) {
            decoded[URLDecoder.decode(name, Charsets.UTF_8)] = values.map { URLDecoder.decode(it, Charsets.UTF_8) }
        }
        return o(decoded)
    }
}
