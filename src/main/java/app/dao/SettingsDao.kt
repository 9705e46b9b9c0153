/*
 * Stores SettingsDb rows and reads a nullable SettingsDb with no key.
 */
package app.dao

import app.db.SettingsDb
import h5.i_2

abstract class SettingsDao: BaseDao<SettingsDb>() {

    abstract fun settings(): i_2<SettingsDb?>
}
