package coroutine.context

/**
 * Persistent context for the coroutine. It is an indexed set of [Element] instances.
 * An indexed set is a mix between a set and a map.
 * Every element in this set has a unique [Key].
 * Contexts are combined with the [CoroutineContext.plus] operator,
 * so that every key has at most one associated element.
 */
public interface CoroutineContext {

    /**
     * Returns the element mapped to the given [key],
     * or `null` if such an element is not present in this context.
     */
    public operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates the elements of this context, starting with [initial] and applying [operation] to each element.
     */
    public fun <R> fold(initial: R, operation: (R, Element) -> R): R


    /**
     * Returns a context containing elements from this context and elements from other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    public operator fun plus(context: CoroutineContext): CoroutineContext {
        // Adding the empty context returns this instance unchanged.
        return if (context === EmptyCoroutineContext) this else {
            // Each element of the right-hand context replaces any element with the same key on the
            // left.
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // When nothing else remains, the result is the bare element, not a
                // CombinedContext.
                if (removed === EmptyCoroutineContext) element else {
                    // the interceptor, if any, is kept as the last element
                    val interceptor = removed[ContinuationInterceptor]
                    // The interceptor is moved to the outermost spot so that get finds it on the
                    // first step. Example: [A, I] + B gives [A, B, I].
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // Without this branch, an empty left would be wrapped in a
                        // CombinedContext, which breaks the rule that left is never empty.
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
        }
    }

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key]
     */
    public fun minusKey(key: Key<*>): CoroutineContext

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    public interface Key<E : Element>

    /**
     *An element of the [CoroutineContext]. An element of the coroutine context is a singleton context by itself.
     * */
    public interface Element : CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        public val key: Key<*>

        /**
         * A single element matches only its own key.
         */
        public override operator fun <E : Element> get(key: Key<E>): E?{
            @Suppress("UNCHECKED_CAST")
            return if (this.key == key) this as E else null
        }
        /**
         * The operation is applied exactly once, to this element.
         */
        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)
        /**
         * Returns an empty context if the key of this element equals the given [key],
         * or this element otherwise.
         */
        public override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this

    }
}
