/*
 * Declares a single internal object that has no members.
 */
package util.kotlin.runtime

internal object EmptyObject
