// Adapter: the app's short name for io.reactivex.Observable (RxJava 2), with the short members
// that the code calls, each handing on to the real member.
package h5

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

/**
 * Each operator wraps RxJava's result in a new l_2 that subscribes observers straight to it, and
 * the subscribe members return k5.b_2; M is the only member that adds no operator.
 */
class l_2<T>(private val source: ObservableSource<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) = source.subscribe(observer)

    fun <R> A(mapper: Function<in T, out R>): l_2<R> = l_2(map(mapper))
    fun K(scheduler: io.reactivex.Scheduler): l_2<T> = l_2(subscribeOn(scheduler))
    fun B(scheduler: io.reactivex.Scheduler): l_2<T> = l_2(observeOn(scheduler))
    fun G(): k5.b_2 = subscribe().asK5()
    fun H(onNext: Consumer<in T>): k5.b_2 = subscribe(onNext).asK5()
    fun I(onNext: Consumer<in T>, onError: Consumer<in Throwable>): k5.b_2 = subscribe(onNext, onError).asK5()
    fun k(onNext: Consumer<in T>): l_2<T> = l_2(doOnNext(onNext))
    fun l(onSubscribe: Consumer<in io.reactivex.disposables.Disposable>): l_2<T> = l_2(doOnSubscribe(onSubscribe))
    fun h(onDispose: Action): l_2<T> = l_2(doOnDispose(onDispose))
    fun t(onNext: Predicate<in T>): k5.b_2 = forEachWhile(onNext).asK5()
    fun F(): l_2<T> = l_2(hide())
    fun E(bufferSize: Int): l_2<T> = l_2(replay(bufferSize).refCount())
    // E(n).M() is replay(n).refCount(): E already connects by count, so M keeps its replay for late subscribers.
    fun M(): l_2<T> = this
    fun <R> n(mapper: Function<in T, out ObservableSource<out R>>): l_2<R> = l_2(concatMap(mapper))
    fun <R> D(seed: R, reducer: io.reactivex.functions.BiFunction<R, in T, R>): r_2<R> = r_2(reduce(seed, reducer))

    companion object {
        @JvmStatic fun <T> v(item: T): l_2<T> = l_2(Observable.just(item))
        @JvmStatic fun w(initialDelay: Long, period: Long, unit: TimeUnit): l_2<Long> = l_2(Observable.interval(initialDelay, period, unit))
        @JvmStatic fun y(period: Long, unit: TimeUnit): l_2<Long> = l_2(Observable.interval(period, unit))
    }
}
