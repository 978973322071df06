// Stands in for a shrunk RxJava disposable that a value consumer keeps.
package io.reactivex.rxjava3.disposables

interface a_2
