// Adapter: the app's short name for io.reactivex.Maybe (RxJava 2), with the short members that
// the code calls, each handing on to the real member.
package h5

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import java.util.concurrent.Callable

class i_2<T>(private val source: MaybeSource<T>) : Maybe<T>() {
    override fun subscribeActual(observer: MaybeObserver<in T>) = source.subscribe(observer)

    fun f(scheduler: io.reactivex.Scheduler): i_2<T> = i_2(subscribeOn(scheduler))
    fun g(other: SingleSource<out T>): r_2<T> = r_2(switchIfEmpty(other))
    fun h(): r_2<T> = r_2(toSingle())
    fun <R> d(mapper: io.reactivex.functions.Function<in T, out R>): i_2<R> = i_2(map(mapper))
    fun i(defaultValue: T): r_2<T> = r_2(toSingle(defaultValue))

    companion object {
        @JvmStatic fun <T> c(callable: Callable<out T>): i_2<T> = i_2(Maybe.fromCallable(callable))
    }
}
