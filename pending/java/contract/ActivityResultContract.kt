package contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent for the given input.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts a result code and its intent into [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns the result directly when it is already known without starting an activity,
     * for example when a permission has already been granted; null otherwise.
     */
    open fun getSynchronousResult(
            context: Context,
            input: I
    ): SynchronousResult<O>? {
        // By default no result is known in advance, so the activity is always launched.
        return null
    }

    /**
     * Wrapper for a result that is available without starting an activity.
     */
    class SynchronousResult<T>(
            val value: T
    )
}
