/*
 * Stores EcrLastUpdateDb rows and reads a nullable EcrLastUpdateDb without a key.
 */
package app.dao

import app.db.EcrLastUpdateDb
import h5.i_2

abstract class EcrLastUpdateDao: BaseDao<EcrLastUpdateDb>() {

    abstract fun getLastUpdate(): i_2<EcrLastUpdateDb?>
}
