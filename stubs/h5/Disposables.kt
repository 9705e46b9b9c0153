// Part of the RxJava 2 adapters: the adapters hand out the app's k5.b_2 (its Disposable) for the
// real io.reactivex Disposable that a subscription returns.
package h5

internal fun io.reactivex.disposables.Disposable.asK5(): k5.b_2 = object : k5.b_2 {
    override fun e() = dispose()
    override fun f(): Boolean = isDisposed
}
