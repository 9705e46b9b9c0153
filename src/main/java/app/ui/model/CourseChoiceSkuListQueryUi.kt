/*
 * Course choice with a set of option values per key, empty by default.
 */
package app.ui.model

import app.order.CourseChoice

data class CourseChoiceSkuListQueryUi(
    val courseChoice: CourseChoice,
    val optionValueMap: Map<String, Set<String>> = emptyMap()
)
