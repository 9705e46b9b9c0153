package coroutine.context

import coroutine.intrinsics.createCoroutineUnintercepted
import coroutine.intrinsics.intercepted

/**
 * Starts this coroutine with the given [receiver]. When the coroutine completes,
 * the resulting value or exception is provided to the [completion] continuation.
 */
public fun <R, T> (suspend R.() -> Any?).startCoroutine(receiver: R, completion: Continuation<T>) {
    // Resuming with Unit runs the body from its start, and intercepted sends that first step
    // through the context's interceptor, if there is one.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
