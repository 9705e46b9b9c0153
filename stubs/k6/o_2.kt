// Adapter: the app's short name for kotlin.collections.CollectionsKt (H = first, i0 = toSet).
package k6

object o_2 {
    @JvmStatic fun <T> H(list: List<T>): T = list.first()
    @JvmStatic fun <T> i0(items: Iterable<T>): Set<T> = items.toSet()
}
