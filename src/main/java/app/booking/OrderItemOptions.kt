/*
 * Pairs OptionValueDb rows with one OrderItemOptionValueDb; both lateinit fields must be assigned
 * first.
 */
package app.booking

import app.db.OptionValueDb
import app.db.OrderItemOptionValueDb

class OrderItemOptions() {
    lateinit var optionValue: List<OptionValueDb>
    lateinit var orderItemOptionValue: OrderItemOptionValueDb
}
