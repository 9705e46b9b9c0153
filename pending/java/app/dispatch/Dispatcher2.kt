package app.dispatch

import coroutine.context.AbstractElement
import coroutine.context.Continuation
import coroutine.context.ContinuationInterceptor
import coroutine.context.CoroutineContext
import coroutine.context.ElementKey
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.LimitedDispatcher
import kotlinx.coroutines.internal.checkParallelism

/**
 * Base class to be extended by all coroutine dispatcher implementations.
 *
 * It is possible to define a custom dispatcher by direct subclass of this class.
 * It has to implement the [dispatch] function. [isDispatchNeeded] and [withParallelism] have
 * default implementations that can be overridden.
 */
public abstract class Dispatcher2 :
    AbstractElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * The cast yields null for any other ContinuationInterceptor, so looking up this key in a
     * context holding a different interceptor returns null instead of throwing.
     */
    public companion object Key : ElementKey<ContinuationInterceptor, Dispatcher2>(
        ContinuationInterceptor, { it as? Dispatcher2 }
    )

    /**
     * Returns `true` if execution shall be dispatched onto another thread.
     * The default implementation always returns `true`.
     *
     * This method should generally be exception-safe. An exception thrown from this method
     * may leave the coroutines that use this dispatcher in the inconsistent and hard to debug state.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    /**
     * Returns a view of this dispatcher that uses no more than a [parallelism] threads
     * to execute coroutines.
     *
     * [parallelism] is checked before the view is created.
     */
    public open fun withParallelism(parallelism: Int): Dispatcher2 {
        // Validation comes first, so an invalid parallelism throws here and no limited view is
        // ever created.
        parallelism.checkParallelism()
        // The view delegates to this dispatcher and caps how many blocks it runs at once at
        // parallelism.
        return LimitedDispatcher(this, parallelism)
    }

    /**
     * Dispatches execution of a runnable [block] onto another thread in the given [context].
     * This method should guarantee that the given [block] will be eventually invoked.
     *
     * This method must be thread-safe and must not throw any exceptions.
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /** @suppress for nicer debugging */
    override fun toString(): String = "${Option.className(this)}@${Option.hexAddress(this)}"

    /** @suppress */
    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

    /** @suppress */
    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).release()
    }
}
