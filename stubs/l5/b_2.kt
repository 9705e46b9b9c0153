// Adapter: the app's short name for io.reactivex.exceptions.Exceptions.
package l5

import io.reactivex.exceptions.Exceptions

object b_2 {
    @JvmStatic fun b(error: Throwable) = Exceptions.throwIfFatal(error)
}
