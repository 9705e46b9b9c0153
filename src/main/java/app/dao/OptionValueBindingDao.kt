/*
 * Stores OptionValueBindingDb rows but reads OptionValueSet results, not raw rows, by category id
 * or by item id.
 */
package app.dao

import app.booking.OptionValueSet
import app.db.OptionValueBindingDb
import h5.r_2

abstract class OptionValueBindingDao: BaseDao<OptionValueBindingDb>() {

    abstract fun optionValueBindingsByCategory(categoryId: String): r_2<List<OptionValueSet>>

    abstract fun optionValueBindingsByItem(itemId: String): r_2<List<OptionValueSet>>
}
