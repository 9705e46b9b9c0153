// Adapters: the app's short names for RxJava 2 source interfaces that it names only as types.
package h5

typealias e_2 = io.reactivex.CompletableSource
typealias o_2<T> = io.reactivex.ObservableSource<T>
typealias v_2<T> = io.reactivex.SingleSource<T>
