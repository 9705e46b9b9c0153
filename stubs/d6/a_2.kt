// Adapter: the app's short name for io.reactivex.plugins.RxJavaPlugins.
package d6

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

object a_2 {
    @JvmStatic fun B(handler: Consumer<in Throwable>) = RxJavaPlugins.setErrorHandler(handler)
}
