/*
 * Declares one method that returns the Config value.
 */
package data.access

import app.order.Config
import h5.r_2

interface ConfigSource {
    fun getConfig(): r_2<Config>
}
