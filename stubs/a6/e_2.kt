// Adapter: the app's short name for io.reactivex.internal.util.ExceptionHelper.
package a6

import io.reactivex.internal.util.ExceptionHelper

object e_2 {
    @JvmStatic fun c(error: Throwable): RuntimeException = ExceptionHelper.wrapOrThrow(error)
}
