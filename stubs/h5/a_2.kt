// Adapter: the app's short name for io.reactivex.Completable (RxJava 2), with the short members
// that the code calls, each handing on to the real member.
package h5

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.reactivestreams.Publisher

/**
 * Each chaining member wraps the Completable that RxJava returns in a new a_2, whose
 * subscribeActual passes every observer straight to it, while the subscribe members return the
 * Disposable as k5.b_2 via asK5.
 */
class a_2(private val source: CompletableSource) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) = source.subscribe(observer)

    fun c(next: CompletableSource): a_2 = a_2(andThen(next))
    fun <T> d(next: SingleSource<T>): r_2<T> = r_2(andThen(next))
    fun y(scheduler: io.reactivex.Scheduler): a_2 = a_2(subscribeOn(scheduler))
    fun p(scheduler: io.reactivex.Scheduler): a_2 = a_2(observeOn(scheduler))
    fun u(): k5.b_2 = subscribe().asK5()
    fun v(onComplete: Action): k5.b_2 = subscribe(onComplete).asK5()
    fun w(onComplete: Action, onError: Consumer<in Throwable>): k5.b_2 = subscribe(onComplete, onError).asK5()
    fun q(): a_2 = a_2(onErrorComplete())
    fun r(predicate: Predicate<in Throwable>): a_2 = a_2(onErrorComplete(predicate))
    fun s(resume: Function<in Throwable, out CompletableSource>): a_2 = a_2(onErrorResumeNext(resume))
    fun g(onComplete: Action): a_2 = a_2(doOnComplete(onComplete))
    fun j(onSubscribe: Consumer<in io.reactivex.disposables.Disposable>): a_2 = a_2(doOnSubscribe(onSubscribe))
    fun t(handler: Function<in Flowable<Throwable>, out Publisher<*>>): a_2 = a_2(retryWhen(handler))

    companion object {
        @JvmStatic fun e(): a_2 = a_2(Completable.complete())
        @JvmStatic fun k(error: Throwable): a_2 = a_2(Completable.error(error))
        @JvmStatic fun l(action: Action): a_2 = a_2(Completable.fromAction(action))
        @JvmStatic fun m(action: Action): a_2 = a_2(Completable.fromAction(action))
        @JvmStatic fun o(sources: Iterable<CompletableSource>): a_2 = a_2(Completable.merge(sources))
    }
}
