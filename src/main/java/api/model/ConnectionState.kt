/*
 * Connection status with just two states and no transitional ones.
 */
package api.model

enum class ConnectionState {
    DISCONNECTED, CONNECTED
}
