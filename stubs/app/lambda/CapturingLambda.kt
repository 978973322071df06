// Stands in for a Compose text merged lambda that captures a flag, its kind and two values.
package app.lambda

import kotlin.jvm.internal.Ref

class CapturingLambda(val applied: Ref.BooleanRef, val kind: Int, val first: Any?, val second: Any?)
