// The fields of one item of a UI state, as they were given.
package uistate

class ItemState(val key: Any?, val value: Any?, val label: Any?, val tag: Any?)
