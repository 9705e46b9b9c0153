/*
 * Immutable pairing of an option id with its description text.
 */
package app.order

data class Option(val id: String,
                  val description: String)
