// Stands in for AndroidX LiveData's observer (an AAR only): told each new value.
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
