// Stands in for Compose's text context-menu data collector: keeps the data each node hands it.
package app.menu

class MenuDataCollector : (Any?) -> Unit {
  val collected = mutableListOf<Any?>()

  override fun invoke(data: Any?) {
    collected.add(data)
  }
}
