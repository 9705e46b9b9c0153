package x6

/**
 * Each call builds a new b_2, so properties never share a value.
 */
object a_2 {
    // Returns a delegate that must be assigned before it is read.
    fun <T : Any> a(): d_2<Any?, T> = b_2()
}
