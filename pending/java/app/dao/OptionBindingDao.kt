package app.dao

import app.booking.OptionSet
import app.db.OptionBindingDb
import h5.r_2

/**
 * Every lookup returns OptionSet results, not OptionBindingDb rows; all keys are Strings.
 */
abstract class OptionBindingDao: BaseDao<OptionBindingDb>() {

    abstract fun getByOptionId(optionId: String): r_2<List<OptionSet>>

    abstract fun getByItemId(itemId: String): r_2<List<OptionSet>>

    abstract fun getByCategoryId(categoryId: String): r_2<List<OptionSet>>

    abstract fun getBySkuId(skuId: String): r_2<List<OptionSet>>
}
