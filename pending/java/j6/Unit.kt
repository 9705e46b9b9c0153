package j6

/**
 * The type with only one value: the Unit object.
 */
public object Unit {
    /**
     * Returns the string "kotlin.Unit".
     */
    override fun toString() =  "kotlin.Unit"
}
