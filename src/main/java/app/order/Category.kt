/*
 * Immutable pairing of a category id with its description text.
 */
package app.order

data class Category(val id: String,
                    val description: String)
