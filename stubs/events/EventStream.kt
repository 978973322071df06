// Stands in for the Flutter engine's event channel: a named stream over a binary messenger.
package events

import channels.BinaryMessenger

class EventStream(@JvmField val messenger: BinaryMessenger, @JvmField val name: String)
