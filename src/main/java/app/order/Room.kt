/*
 * Identifier and display name of a room.
 */
package app.order

data class Room(val id: String, val name: String)
