/*
 * Stores SkuOptionValueDb rows and reads them for a Set of option value ids.
 */
package app.dao

import app.db.SkuOptionValueDb
import h5.r_2

abstract class SkuOptionValueDao: BaseDao<SkuOptionValueDb>() {

    abstract fun findByOptionValueIds(optionValueIds: Set<String>): r_2<List<SkuOptionValueDb>>
}
