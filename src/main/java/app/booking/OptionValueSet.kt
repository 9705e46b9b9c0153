/*
 * Bundles OptionValueDb rows, one OptionValueBindingDb and PriceDb rows; reading any field before
 * assignment throws.
 */
package app.booking

import app.db.OptionValueBindingDb
import app.db.OptionValueDb
import app.db.PriceDb

class OptionValueSet() {
    lateinit var optionValue: List<OptionValueDb>
    lateinit var optionValueBinding: OptionValueBindingDb
    lateinit var price: List<PriceDb>
}
