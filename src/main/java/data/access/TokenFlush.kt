/*
 * Declares a single flush call that returns a_2.
 */
package data.access

import h5.a_2

interface TokenFlush {
    fun flush(): a_2
}
