// Adapter: the app's short name for androidx.lifecycle.MutableLiveData (n = setValue).
package androidx.lifecycle

open class v_2<T> : MutableLiveData<T>() {
    fun n(value: T) = setValue(value)
}
