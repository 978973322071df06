// Stands in for the Kotlin standard library's shrunk character lambdas of kotlin.time (their work
// is not told by the callers): each tags the character with its own name.
package kotlin.time

fun a(c: Char): String = "a$c"

fun b(c: Char): String = "b$c"

fun c(c: Char): String = "c$c"

fun d(c: Char): String = "d$c"

fun e(c: Char): String = "e$c"

fun f(c: Char): String = "f$c"
