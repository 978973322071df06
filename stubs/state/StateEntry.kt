// Stands in for a saved-state entry type that ValueConverter's default kind accepts; only passed through here.
package state

class StateEntry
