package coroutine.context

/**
 * Marks coroutine context element that intercepts coroutine continuations.
 * The [interceptContinuation] is invoked by the coroutine machinery every time it needs to continue execution of the given [continuation].
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The key that defines *the* context interceptor.
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns a continuation that wraps the provided [continuation].
     */
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    @Suppress("UNCHECKED_CAST")
    public override operator fun <E: CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        /**
         * A polymorphic key matches only if its root is ContinuationInterceptor.Key and the cast
         * accepts this interceptor.
         */
        if (key is ElementKey<*, *>) {
            return if (key.isSubKeyOf(this.key)) key.tryCast(this) as? E else null
        }
        return if (ContinuationInterceptor.Key === key) this as E else null
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is ElementKey<*, *>) {
            // Removal needs both a matching root key and a successful cast; otherwise this is kept
            // unchanged.
            return if (key.isSubKeyOf(this.key) && key.tryCast((this)) != null) EmptyCoroutineContext else this
        }
        return if (ContinuationInterceptor.Key === key) EmptyCoroutineContext else this
    }

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
