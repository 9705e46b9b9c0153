package app.dao

import app.db.OptionDb

/**
 * Stores OptionDb rows and adds only a delete by Long row id.
 */
abstract class BaseEntityDao: BaseDao<OptionDb>() {

    abstract fun deleteById(id: Long)
}
