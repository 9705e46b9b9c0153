/*
 * Runs suspending blocks directly in the calling thread, with no dispatch for the first step.
 * startCoroutineUndispatched installs the completion's thread context around the first run and
 * sends any thrown exception to the continuation as a failure. It resumes the continuation only
 * when the block finishes without suspending. b runs a block against a scope coroutine and turns
 * its outcome into a returned value, a thrown cause or the suspension marker.
 */
package i7

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume

public object b_2 {
    fun <R, T> startCoroutineUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        // The block runs against and resumes cont, which the debug probe hook may wrap around
        // completion.
        val cont = probeCoroutineCreated(completion)
        var result: Any?

        try {
            val context = completion.context
            // Runs the block in the caller's thread with the completion's thread context installed
            val oldValue = updateThreadContext(context, null)
            try {
                result = block.startCoroutineUninterceptedOrReturn(receiver, cont)
            } finally {
                // Restoring in finally puts the caller's thread context back even when the block
                // throws.
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            // Returning here keeps the failure from being followed by a second resume.
            cont.resumeWith(Result.failure(e))
            return
        }
        // A suspended block resumes cont by itself later, so only an immediate result is delivered
        // here.
        @Suppress("UNCHECKED_CAST")
        if (result !== COROUTINE_SUSPENDED) cont.resume(result as T)
    }

    fun <T, R> b(
        scope: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val outcome = try {
            block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            // A throw during the first run becomes a failed state, so makeCompletingOnce handles
            // it like any other failed outcome.
            CompletedExceptionally(e)
        }
        return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
        else {
            // Waiting for child coroutines is reported as suspension
            val state = scope.makeCompletingOnce(outcome)
            // If the scope still has active children, the state is COMPLETING_WAITING_CHILDREN and
            // the caller sees suspension; a failed state rethrows its cause; anything else is
            // unboxed and returned.
            if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
            else if (state is CompletedExceptionally) throw state.cause
            else state.unboxState()
        }
    }
}
