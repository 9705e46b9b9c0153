/*
 * Two independent flags; nothing here forces authenticated to imply connected.
 */
package app.order

data class ComandiStatus(val connected: Boolean, val authenticated: Boolean)
