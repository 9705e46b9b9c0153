/*
 * Passes each non-null value to the wrapped observer and then calls clearValue on the given live
 * data; null values are ignored.
 */
package app.util

import androidx.lifecycle.Observer

class ConsumableObserver<T>(
    private val observer: Observer<in T>,
    private val liveData: ClearableLiveData<T>,
) : Observer<T> {
    override  fun onChanged(value: T) {
        if (value != null) {
            observer.onChanged(value)
            liveData.clearValue()
        }
    }
}
