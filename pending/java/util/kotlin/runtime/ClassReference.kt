/*
 * Wraps a Java class so that equality and hash code depend on that class alone; moduleName is
 * stored but is used by neither.
 */
package util.kotlin.runtime

internal class ClassReference(override val jClass: Class<*>, private val moduleName: String) : ClassContainer {

    override final fun equals(other: Any?): Boolean {
        return (other is ClassReference) && (jClass == other.jClass)
    }

    override final fun hashCode(): Int {
        return jClass.hashCode()
    }

    override final fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
