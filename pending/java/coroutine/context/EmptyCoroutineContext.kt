/*
 * Represents a context with no elements: lookup finds nothing, fold returns the initial value
 * untouched, adding a context yields that context, and removing any key returns itself.
 */
package coroutine.context

import java.io.Serializable

/**
 * An empty coroutine context.
 */
public object EmptyCoroutineContext : CoroutineContext, Serializable {
    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    public override fun plus(context: CoroutineContext): CoroutineContext = context

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    public override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
