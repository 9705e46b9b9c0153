/*
 * Room entity holding a single BigDecimal ecrLastUpdate value; its key unique defaults to 0, so
 * rows built with the default share one key.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(
        tableName = "EcrLastUpdate"
)
data class EcrLastUpdateDb(
    val ecrLastUpdate: BigDecimal,
    @PrimaryKey
    val unique: Int = 0
)
