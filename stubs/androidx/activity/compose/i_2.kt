// Stands in for the activity-compose merged lambda (a disposable effect result) of one kind and
// two captured values.
package androidx.activity.compose

class i_2(val kind: Int, val first: Any?, val second: Any?)
