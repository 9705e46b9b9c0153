package app.dispatch

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Invokes the delegate [handler] no more than once. On multiple invocations, subsequent calls are ignored.
 */
private class InvokeOnce(private val handler: (Throwable?) -> Unit) : Completion() {
    companion object {
        private val invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnce::class.java, "_invoked")
    }
    /**
     * This name must match the string given to the field updater.
     */
    @Volatile
    private var _invoked = 0

    override fun completing(exception: Throwable?) {
        // Only the first caller's 0-to-1 swap succeeds, so handler runs at most once.
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler(exception)
    }
}
