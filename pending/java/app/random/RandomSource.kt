/*
 * Abstract integer source whose companion object is itself a source, so RandomSource.nextInt()
 * forwards to the platform default.
 */
package app.random

import app.platform.PlatformDefaults
import java.io.Serializable

abstract class RandomSource {

    abstract fun nextInt(): Int

    /**
     * The default is fetched once, when this companion initializes.
     */
    companion object : RandomSource(), Serializable {

        override fun nextInt(): Int {
            return instance.nextInt()
        }

        // Default source supplied by the platform
        private val instance: RandomSource = PlatformDefaults.implementations.defaultRandom()

    }

}
