/*
 * Adds no queries: OptionValueDb uses only BaseDao insert, update and upsert.
 */
package app.dao

import app.db.OptionValueDb

abstract class OptionValueDao: BaseDao<OptionValueDb>()
