// Adapter: the app's short name for io.reactivex.Single (RxJava 2), with the short members that
// the code calls, each handing on to the real member.
package h5

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import java.util.concurrent.Callable

/**
 * Each operator wraps the Single that RxJava returns in a new r_2, which passes every observer to
 * that Single, and the subscribe members turn the Disposable into k5.b_2. b blocks the calling
 * thread through blockingGet, and the companion's zip overloads, like Single.zip, succeed only
 * once every source succeeds.
 */
class r_2<T>(private val source: SingleSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)

    fun <R> m(mapper: Function<in T, out R>): r_2<R> = r_2(map(mapper))
    fun <R> h(mapper: Function<in T, out SingleSource<out R>>): r_2<R> = r_2(flatMap(mapper))
    fun i(mapper: Function<in T, out io.reactivex.CompletableSource>): a_2 = a_2(flatMapCompletable(mapper))
    fun u(scheduler: io.reactivex.Scheduler): r_2<T> = r_2(subscribeOn(scheduler))
    fun n(scheduler: io.reactivex.Scheduler): r_2<T> = r_2(observeOn(scheduler))
    fun r(onSuccess: Consumer<in T>): k5.b_2 = subscribe(onSuccess).asK5()
    fun s(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): k5.b_2 = subscribe(onSuccess, onError).asK5()
    fun q(item: T): r_2<T> = r_2(onErrorReturnItem(item))
    fun p(valueSupplier: Function<Throwable, out T>): r_2<T> = r_2(onErrorReturn(valueSupplier))
    fun o(resume: Function<in Throwable, out SingleSource<out T>>): r_2<T> = r_2(onErrorResumeNext(resume))
    fun e(onSuccess: Consumer<in T>): r_2<T> = r_2(doOnSuccess(onSuccess))
    fun d(onSubscribe: Consumer<in io.reactivex.disposables.Disposable>): r_2<T> = r_2(doOnSubscribe(onSubscribe))
    fun c(onEvent: BiConsumer<in T, in Throwable>): r_2<T> = r_2(doOnEvent(onEvent))
    fun b(): T = blockingGet()
    fun v(): a_2 = a_2(ignoreElement())
    fun <U> j(mapper: Function<in T, out Iterable<U>>): l_2<U> = l_2(flattenAsObservable(mapper))
    fun w(): l_2<T> = l_2(toObservable())

    companion object {
        @JvmStatic fun <T> f(error: Throwable): r_2<T> = r_2(Single.error(error))
        @JvmStatic fun <T> l(item: T): r_2<T> = r_2(Single.just(item))
        @JvmStatic fun <T> k(callable: Callable<out T>): r_2<T> = r_2(Single.fromCallable(callable))
        @JvmStatic fun <T, R> D(sources: Iterable<SingleSource<out T>>, zipper: Function<in Array<Any>, out R>): r_2<R> = r_2(Single.zip(sources, zipper))
        @JvmStatic fun <A, B, R> C(a: SingleSource<out A>, b: SingleSource<out B>, zipper: BiFunction<in A, in B, out R>): r_2<R> =
            r_2(Single.zip(a, b, zipper))
        @JvmStatic fun <A, B, C, R> B(a: SingleSource<out A>, b: SingleSource<out B>, c: SingleSource<out C>,
                                     zipper: Function3<in A, in B, in C, out R>): r_2<R> = r_2(Single.zip(a, b, c, zipper))
        @JvmStatic fun <A, B, C, D, R> A(a: SingleSource<out A>, b: SingleSource<out B>, c: SingleSource<out C>, d: SingleSource<out D>,
                                        zipper: Function4<in A, in B, in C, in D, out R>): r_2<R> = r_2(Single.zip(a, b, c, d, zipper))
        @JvmStatic fun <A, B, C, D, E, R> z(a: SingleSource<out A>, b: SingleSource<out B>, c: SingleSource<out C>, d: SingleSource<out D>,
                                           e: SingleSource<out E>, zipper: Function5<in A, in B, in C, in D, in E, out R>): r_2<R> =
            r_2(Single.zip(a, b, c, d, e, zipper))
    }
}
