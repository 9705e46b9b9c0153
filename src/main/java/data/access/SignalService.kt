/*
 * Declares paired start and stop calls, each returning a_2.
 */
package data.access

import h5.a_2

interface SignalService {
    fun start(): a_2
    fun stop(): a_2
}
