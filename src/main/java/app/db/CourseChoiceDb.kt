/*
 * Room entity for one choice within a course, linked to the course through idCourse.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * idItem, idCategory and price may each be null.
 */
@Entity(tableName="course_choices")
data class CourseChoiceDb (
    @PrimaryKey val id: String,
    val idCourse: String,
    val multiplier: Int,
    val idItem: String?,
    val idCategory: String?,
    val lastSyncTime: Long,
    val price: BigDecimal?
) {
}
