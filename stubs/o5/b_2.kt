// Adapter: the app's short name for io.reactivex.internal.functions.ObjectHelper.
package o5

import io.reactivex.internal.functions.ObjectHelper

object b_2 {
    @JvmStatic fun <T> d(value: T, message: String): T = ObjectHelper.requireNonNull(value, message)
}
