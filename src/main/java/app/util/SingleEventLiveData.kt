/*
 * A wrapper stays silent until setValue marks it pending, and it forwards only one value per mark.
 * Because of this, an observer added after a value was set does not receive that stored value,
 * even though LiveData replays it on subscription. Instead, it receives the next value that is
 * set.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData

/**
 * Each observer is wrapped, and a wrapper forwards at most one onChanged for each call to setValue.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val observerWrappers = ArraySet<PendingObserver<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val observerWrapper = PendingObserver(observer)
        observerWrappers.add(observerWrapper)
        super.observe(owner, observerWrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // This direct removal succeeds when the argument is the wrapper itself, which is what
        // LiveData passes when an owner is destroyed. When a caller passes its own observer, the
        // loop below finds the wrapper that holds it.
        val beenRemoved = observerWrappers.remove(observer)
        if (beenRemoved) {
            super.removeObserver(observer)
            return
        }

        val each = observerWrappers.iterator()
        while (each.hasNext()) {
            val wrapper = each.next()
            if (wrapper.observer == observer) {
                each.remove()
                super.removeObserver(wrapper)
                // Only the first matching wrapper is removed, so an observer registered twice
                // needs two calls.
                break
            }
        }
    }

    override fun setValue(value: T) {
        // Flags are set before super.setValue, so delivery inside that call already sees them.
        val each = observerWrappers.iterator()
        while (each.hasNext()) {
            val wrapper = each.next()
            wrapper.markPending()
        }
        super.setValue(value)
    }

    private class PendingObserver<T>(val observer: Observer<T>) : Observer<T> {

        private var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }

        fun markPending() {
            pending = true
        }

    }
}
