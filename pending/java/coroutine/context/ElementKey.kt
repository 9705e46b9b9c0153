package coroutine.context

/**
 * An abstract implementation of [CoroutineContext.Key] that plugs into the key hierarchy of
 * [baseKey]. Elements found by this key are additionally filtered by the [safeCast] function.
 */
public abstract class ElementKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Flattens chains of derived keys, so a key built on another ElementKey points straight at the
     * root base key that isSubKeyOf compares against.
     */
    private val topmostKey: CoroutineContext.Key<*> = (baseKey as? ElementKey<*, *>)?.topmostKey ?: baseKey

    /**
     * Checks whether [key] is this key or the topmost base key of this key.
     */
    fun isSubKeyOf(key: CoroutineContext.Key<*>): Boolean {
        return key === this || topmostKey === key
    }

    /**
     * Tries to cast a given [element] to [E] type.
     */
    fun tryCast(element: CoroutineContext.Element): E? {
        return safeCast(element)
    }
}
