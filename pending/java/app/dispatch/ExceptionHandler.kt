package app.dispatch

import coroutine.context.CoroutineContext
import java.lang.reflect.InvocationTargetException

/**
 * A [coroutine context element][CoroutineContext.Element] used for global exception handling of coroutines.
 *
 * Implementations are loaded with [java.util.ServiceLoader], so each one must be listed in a
 * `META-INF/services` file named after this interface.
 */
public interface ExceptionHandler : CoroutineContext.Element {
    /**
     * Key that allows to extract an [ExceptionHandler] from a [CoroutineContext].
     */
    public companion object Key : CoroutineContext.Key<ExceptionHandler>

    /**
     * Handle the [exception] thrown in a specified [context].
     *
     * This method should generally not throw. Anything it throws is handed to the
     * current thread's uncaught exception handler.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun handleException(context: CoroutineContext, exception: Throwable)
}
