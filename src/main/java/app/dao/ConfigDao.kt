/*
 * Stores ConfigDb rows and reads one nullable ConfigDb without any key.
 */
package app.dao

import app.db.ConfigDb
import h5.i_2

abstract class ConfigDao: BaseDao<ConfigDb>() {

    abstract fun config(): i_2<ConfigDb?>
}
