/*
 * Plain record for one item, holding flags, tax rate and sync time, plus two sort keys derived
 * when the item is built.
 */
package app.db

import java.math.BigDecimal

/**
 * Each key defaults from its position field: position 5 gives the prefix 2147483642, while a null
 * position counts as 0 and gives 2147483647; passing a key explicitly replaces the default.
 */
data class ItemDb(
    val id: String,
    val idCategory: String,
    val description: String,
    val color: String,
    val menu: Boolean,
    val multivariant: Boolean,
    val soldByWeight: Boolean,
    val taxRate: BigDecimal,
    val position: Int?,
    val starred: Boolean,
    val starredPosition: Int?,
    val lastSyncTime: Long,
    val queryDescription: String,
    val soldOnlyInComposition: Boolean,
    val composition: Boolean,
    // Sort keys: higher positions come first, then description, then id
    val keySortPositionDescription: String = "${Int.MAX_VALUE - (position ?: 0)}-$description-$id",
    val keySortStarredPositionDescription: String = "${Int.MAX_VALUE - (starredPosition ?: 0)}-$description-$id"
)
