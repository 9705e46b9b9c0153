/*
 * Two-state connection flag: either disconnected or connected.
 */
package app.order

enum class ConnectionState { DISCONNECTED, CONNECTED }
