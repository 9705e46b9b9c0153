/*
 * Lists CoverCharge values or finds an optional one by nullable tag.
 */
package data.access

import app.order.CoverCharge
import app.util.Optional
import h5.r_2

interface MessageRepository {
    fun listMessages(): r_2<List<CoverCharge>>
    fun findMessage(tag: String?): r_2<Optional<CoverCharge>>
}
