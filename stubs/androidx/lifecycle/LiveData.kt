// Stands in for AndroidX LiveData (an AAR only): observers added forever and removed.
package androidx.lifecycle

open class LiveData<T> {
    private val observers = LinkedHashSet<Observer<in T>>()

    fun observeForever(observer: Observer<in T>) = synchronized(observers) { observers.add(observer) }

    fun removeObserver(observer: Observer<in T>) = synchronized(observers) { observers.remove(observer) }

    fun hasObservers(): Boolean = synchronized(observers) { observers.isNotEmpty() }
}
