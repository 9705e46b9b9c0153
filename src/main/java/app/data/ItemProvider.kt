package app.data

/**
 * Supplier of a list of items.
 */
fun interface ItemProvider { operator fun invoke(): List<*> }
