/*
 * Function type that also reports its arity as an integer.
 */
package util.kotlin.runtime

interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
