package app.dao

import app.booking.OptionValueSet
import app.db.OptionValueBindingDb
import h5.r_2

/**
 * Lookups return OptionValueSet results, not raw OptionValueBindingDb rows.
 */
abstract class OptionValueBindingDao: BaseDao<OptionValueBindingDb>() {

    abstract fun getByOptionValue(optionValueId: String): r_2<List<OptionValueSet>>

    abstract fun getByOption(optionId: String): r_2<List<OptionValueSet>>
}
