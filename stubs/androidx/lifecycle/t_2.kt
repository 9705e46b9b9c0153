// Adapter: the app's short name for androidx.lifecycle.MutableLiveData, for subclasses that
// override observe (h), removeObserver (m) and setValue (n).
package androidx.lifecycle

open class t_2<T> : MutableLiveData<T>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = h(owner, observer)
    open fun h(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, observer)
    override fun removeObserver(observer: Observer<in T>) = m(observer)
    open fun m(observer: Observer<in T>) = super.removeObserver(observer)
    override fun setValue(value: T) = n(value)
    open fun n(t: T?) { @Suppress("UNCHECKED_CAST") super.setValue(t as T) }
}
