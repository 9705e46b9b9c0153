/*
 * Over OptionBindingDb rows stored through BaseDao, reads OptionSet results by category id or by
 * item id in two families, Feature and Optional.
 */
package app.dao

import app.booking.OptionSet
import app.db.OptionBindingDb
import h5.r_2

abstract class OptionBindingDao: BaseDao<OptionBindingDb>() {

    abstract fun getFeatureBindingsByCategory(categoryId: String): r_2<List<OptionSet>>

    abstract fun getFeatureBindingsByItem(itemId: String): r_2<List<OptionSet>>

    abstract fun getOptionalBindingsByCategory(categoryId: String): r_2<List<OptionSet>>

    abstract fun getOptionalBindingsByItem(itemId: String): r_2<List<OptionSet>>
}
