/*
 * Base class for lambda objects that store their arity, are serializable, and delegate toString to
 * Reflection.renderLambdaToString.
 */
package util.kotlin.runtime

import java.io.Serializable

abstract class AbstractLambda<out R>(override val arity: Int) : ArityFunction<R>, Serializable {

    open override fun toString(): String {
        return Reflection.renderLambdaToString(this)
    }
}
