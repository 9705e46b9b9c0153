package app.data

/**
 * Supplier of a list of items.
 */
interface ItemProvider { val items: List<*> }
