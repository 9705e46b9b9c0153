/*
 * Returns the app configuration straight from the config source, with no extra logic.
 */
package app.order2

import app.order.Config
import data.access.ConfigSource

class ConfigUseCase(
    private val configRepository: ConfigSource
) {

    fun getConfig(): h5.r_2<Config> {
        return configRepository.getConfig()
    }

}
