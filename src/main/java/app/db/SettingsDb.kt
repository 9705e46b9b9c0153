/*
 * Room entity holding app settings: home page and order-compilation layout options plus the device
 * name.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * unique defaults to 0, so settings saved without setting it all use the same key.
 */
@Entity(tableName="settings")
data class SettingsDb (
    val askSeatsNumber: Boolean,
    val showStarred: Boolean,
    val homePageLayout: HomePageLayout,
    val homePageGridColumns: Int,
    val compileOrderLayoutDivider: Float,
    val compileOrderGridColumns: Int,
    val compileOrderGridTextStyle: Int,
    val compileOrderGridTextSize: Int,
    val compileOrderAskSkuFilter: Boolean,
    val deviceName: String,
    @PrimaryKey val unique: Int = 0
) {
    /**
     * The two home page layouts, stored in homePageLayout.
     */
    enum class HomePageLayout {
        LIST, GRID
    }
}
