package app.text

import navcommon.NavDestination
import navigation.AnimScope
import navigation.NavGroup
import navigation.PopScope

// The navigation option scopes of the merged lambda that ValueConverter (app.codec) also is, kinds
// 22, 23 and 26 as there: DispatchLambda can point at ValueConverter once that builds.
class SharedLambda(val kind: Int) : (Any?) -> Any? {
  override fun invoke(raw: Any?): Any? {
    when (kind) {
      22 -> {
        val builder = raw as AnimScope
        builder.enter = 0
        builder.exit = 0
        return Unit
      }
      23 -> {
        (raw as PopScope).inclusive = true
        return Unit
      }
      else -> {
        // Only a NavGroup has a start node to look up; every other node gives null.
        val key = raw as NavDestination
        return if (key !is NavGroup) null else key.nodes.find(key.nodes.startId)
      }
    }
  }
}
