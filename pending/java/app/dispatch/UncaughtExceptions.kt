/*
 * Delivers an uncaught coroutine exception to every ExceptionHandler found by ServiceLoader, then
 * to the current thread's uncaught exception handler. The handler list is loaded once, when this
 * object is first initialized, so services registered later are not seen.
 */
package app.dispatch

import coroutine.context.CoroutineContext
import java.util.ServiceLoader

internal object UncaughtExceptions {
    private val handlers =
        ServiceLoader.load(ExceptionHandler::class.java, ExceptionHandler::class.java.classLoader)
            .iterator().asSequence().toList()

    fun handleUncaught(context: CoroutineContext, exception: Throwable) =
        handlers.forEach {
            try {
                it.handleException(context, exception)
            } catch (handlerThrowable: Throwable) {
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler
                    .uncaughtException(currentThread, combine(exception, handlerThrowable))
            }
        }.also {
            val currentThread = Thread.currentThread()

            // Attaches the failing context to the exception; a failure to do so is ignored.
            runCatching { exception.addOrderBreak(OrderItem(context)) }

            // This runs after every handler, so the thread handler gets the exception even when no
            // services are registered.
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
        }
}
