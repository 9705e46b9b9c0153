/*
 * Searches CourseChoice values by name, returning a list.
 */
package data.access

import app.order.CourseChoice
import h5.r_2

interface TagSearch {
    fun searchTags(name: String): r_2<List<CourseChoice>>
}
