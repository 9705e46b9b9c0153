/*
 * Holds one Handle in a field exposed directly to Java callers.
 */
package app.dispatch

internal class HandleHolder(@JvmField val handle: Handle)
