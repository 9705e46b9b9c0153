// Adapter: the app's short name for io.reactivex.subjects.BehaviorSubject (final, so wrapped),
// with the short members that the code calls.
package g6

import h5.asK5
import h5.l_2
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class a_2<T : Any> private constructor(private val subject: BehaviorSubject<T>) {
    fun d(value: T) = subject.onNext(value)
    fun a() = subject.onComplete()
    fun P(): T? = subject.value
    fun Q(): Boolean = subject.hasValue()
    fun F(): l_2<T> = l_2(subject.hide())
    fun L(): l_2<T> = l_2(subject.hide())
    fun l(onSubscribe: Consumer<in k5.b_2>): l_2<T> = l_2(subject.doOnSubscribe { onSubscribe.accept(it.asK5()) })
    fun h(onDispose: Action): l_2<T> = l_2(subject.doOnDispose(onDispose))

    companion object {
        @JvmStatic fun <T : Any> N(): a_2<T> = a_2(BehaviorSubject.create())
    }
}
