// Stands in for ktor's URL parameter encoding: unreserved characters stay, others are
// percent-encoded as UTF-8, a space becomes '+' when spaceToPlus and "%20" otherwise.
package io.ktor.http

import java.net.URLEncoder

object a_2 {
    @JvmStatic
    fun f(text: String, spaceToPlus: Boolean): String {
        val encoded = URLEncoder.encode(text, Charsets.UTF_8).replace("*", "%2A").replace("%7E", "~")
        return if (spaceToPlus) encoded else encoded.replace("+", "%20")
    }
}
