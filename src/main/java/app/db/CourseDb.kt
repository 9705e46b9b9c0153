/*
 * Room entity for one row of the Course table, keyed by a string id stored in column idEcrCourse.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index covers the same column as the primary key.
 */
@Entity(
    tableName = "Course",
    indices = [
        Index(value = ["idEcrCourse"], unique = true)
    ]
)
data class CourseDb(
    @PrimaryKey
    @ColumnInfo(name = "idEcrCourse")
    val id: String,
    val idItem: String,
    val description: String,
    val max: Int,
    val min: Int,
    val position: Int,
    val orderTicketCourseNumber: Int,
    val lastSyncTime: Long
)
