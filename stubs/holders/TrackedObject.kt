// Stands in for an object an a_2 holder tracks weakly.
package holders

open class TrackedObject
