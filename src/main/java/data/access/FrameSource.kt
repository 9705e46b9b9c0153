/*
 * Declares one method returning the list of Category values.
 */
package data.access

import app.order.Category
import h5.r_2

interface FrameSource {
    fun listFrames(): r_2<List<Category>>
}
