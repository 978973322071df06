// Stands in for Compose UI's AnnotatedString (text package, shrunk here as P0): its text b.
package P0

data class AnnotatedString(@JvmField val b: String)
