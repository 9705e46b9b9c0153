// Adapter: the app's short name for io.reactivex.internal.disposables.DisposableContainer, over
// the app's own Disposable type k5.b_2.
package n5

interface a_2 {
    fun a(disposable: k5.b_2): Boolean
    fun b(disposable: k5.b_2): Boolean
    fun c(disposable: k5.b_2): Boolean
}
