package j6

/**
 * Adds exception as suppressed unless it is this same throwable, which addSuppressed rejects.
 */
public fun Throwable.a(exception: Throwable) {
    if (this !== exception) {
         this.addSuppressed(exception)
    }
}
