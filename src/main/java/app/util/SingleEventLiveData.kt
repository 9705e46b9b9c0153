package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import p.b_2

/**
 * Each observer is wrapped, and a wrapper forwards at most one onChanged for each call to n.
 */
class SingleEventLiveData<T> : androidx.lifecycle.t_2<T>() {

    private val observerWrappers = b_2<PendingObserver<in T>>()

    /**
     * Every call makes a new wrapper, so registering the same observer twice gives two wrappers.
     */
    override fun h(owner: LifecycleOwner, observer: Observer<in T>) {
        val observerWrapper = PendingObserver(observer)
        observerWrappers.add(observerWrapper)
        super.h(owner, observerWrapper)
    }

    override fun m(observer: Observer<in T>) {
        val beenRemoved = observerWrappers.remove(observer)
        if (beenRemoved) {
            super.m(observer)
            return
        }

        // The caller may pass the original observer instead of its wrapper. Only the first
        // matching wrapper is removed.
        val each = observerWrappers.iterator()
        while (each.hasNext()) {
            val wrapper = each.next()
            if (wrapper.observer == observer) {
                each.remove()
                super.m(wrapper)
                break
            }
        }
    }

    override fun n(t: T?) {
        // Flags are set before super.n, so delivery inside that call already sees them.
        val each = observerWrappers.iterator()
        while (each.hasNext()) {
            val wrapper = each.next()
            wrapper.markPending()
        }
        super.n(t)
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
