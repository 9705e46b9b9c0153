/*
 * Immutable bundle of preferences: seat prompting, starred display, home page layout and columns,
 * order compilation grid sizing and text, and a device name.
 */
package app.order

data class Settings(val askSeatsNumber: Boolean,
                    val showStarred: Boolean,

                    val homePageLayout: HomePageLayout,
                    val homePageGridColumns: Int,

                    val compileOrderLayoutDivider: Float,

                    val compileOrderGridColumns: Int,
                    val compileOrderGridTextStyle: Int,
                    val compileOrderGridTextSize: Int,
                    val compileOrderAskSkuFilter: Boolean,

                    val deviceName: String) {
    /**
     * With only two choices, a when over this enum needs no else branch.
     */
    enum class HomePageLayout {
        LIST, GRID
    }
}
