// Adapter: the app's short name for kotlin.collections.CollectionsKt.
package k6

object o_2 {
    @JvmStatic fun <T> H(list: List<T>): T = list.first()
}
