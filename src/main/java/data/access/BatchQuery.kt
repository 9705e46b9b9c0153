/*
 * Looks up Price lists for a set of keys, in two variants.
 */
package data.access

import app.order.Price
import h5.r_2

interface BatchQuery {
    fun queryBatch(batch: Set<String>): r_2<Map<String, List<Price>>>
    fun queryBatchAlt(batch: Set<String>): r_2<Map<String, List<Price>>>
}
