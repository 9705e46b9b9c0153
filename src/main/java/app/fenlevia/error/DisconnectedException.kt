package app.fenlevia.error

/**
 * A call to the cash register while the connection is down, or cut while it waited.
 */
class DisconnectedException : RuntimeException()
