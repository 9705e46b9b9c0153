/*
 * Holds OptionDb rows with one OptionBindingDb; both lateinit fields must be assigned before
 * reading.
 */
package app.booking

import app.db.OptionBindingDb
import app.db.OptionDb

class OptionSet() {
    lateinit var option: List<OptionDb>
    lateinit var optionBinding: OptionBindingDb
}
