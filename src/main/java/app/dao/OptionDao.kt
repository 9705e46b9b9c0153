package app.dao

import app.db.OptionDb

/**
 * Stores OptionDb rows and adds only a delete of rows not stamped with the given sync time.
 */
abstract class OptionDao: BaseDao<OptionDb>() {

    abstract fun deleteOutdated(lastSyncTime: Long)
}
