/*
 * Starts a coroutine through its dispatcher in cancellable mode and, if anything throws while
 * starting, reports the exception to the completion continuation as a failure and then rethrows
 * it. b resumes an existing continuation with Unit, while c first creates a coroutine from a
 * receiver block and forwards an optional cancellation handler.
 */
package i7

import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

public object a_2 {
    /**
     * The failure goes to completion before the rethrow, so the waiting coroutine is completed and
     * the caller still sees the exception.
     */
    private fun a(completion: Continuation<*>, exception: Throwable): Nothing {
        completion.resumeWith(Result.failure(exception))
        throw exception
    }

    fun b(block: Continuation<Unit>, completion: Continuation<*>) {
        try {
            block.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            a(completion, e)
        }
    }

    fun <R, T> c(
        block: suspend R.() -> T, receiver: R, completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null,
    ) {
        try {
            block.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            a(completion, e)
        }
    }
}
