package app.order

/**
 * The session the cash register hands out at login; its token goes with every later call.
 */
data class Session(val sessionToken: String)
