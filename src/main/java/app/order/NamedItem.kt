/*
 * Open base class with id, name, quantity, active flag and optional category, which subclasses
 * override.
 */
package app.order

open class NamedItem(
    open val id: String,
    open val name: String,
    open val quantity: Int,
    open val active: Boolean,
    open val category: Reservation?,
)
