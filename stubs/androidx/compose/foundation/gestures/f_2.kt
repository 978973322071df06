// Stands in for a Compose gesture node registered in a vector of listeners.
package androidx.compose.foundation.gestures

class f_2
