/*
 * Base class whose lazy helper records every Lazy it creates so that, after authentication, all of
 * them can be evaluated together by forceAll.
 */
package app.component

import core.AuthInfoRepository
import core.TaskType

abstract class LazyComponent {
    private val lazyValues = mutableListOf<Lazy<*>>()

    private fun forceAll(lazyComponent: LazyComponent) {
        for (lazyValue in lazyComponent.lazyValues)
            lazyValue.value // force evaluation
    }

    fun <T> lazy(provider: () -> T): Lazy<T> {
        val lazy = kotlin.lazy(provider)
        lazyValues.add(lazy)
        return lazy
    }

    fun initialize(authInfoRepository: AuthInfoRepository, taskType: TaskType) {
        runCatching {
            // Calls get() on authenticate's result; any exception thrown here is discarded by
            // runCatching, and the values are forced only through the callback passed in.
            authInfoRepository.authenticate(taskType, { forceAll(this) }).get()
        }
    }
}
