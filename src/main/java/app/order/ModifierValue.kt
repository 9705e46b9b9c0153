/*
 * ModifierValue holds one choice of a modifier, with an optional fixed price, an optional
 * percentage price and a default flag. It uses field-by-field equality.
 */
package app.order

import java.math.BigDecimal

class ModifierValue(
    val id: String,
    val price: BigDecimal?,
    val percentagePrice: BigDecimal?,
    val value: OptionValue,
    val isDefault: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierValue) return false

        if (id != other.id) return false
        // BigDecimal.equals also compares scale, so prices of 1.0 and 1.00 make two values
        // unequal.
        if (price != other.price) return false
        if (percentagePrice != other.percentagePrice) return false
        if (value != other.value) return false
        if (isDefault != other.isDefault) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null price or percentagePrice adds 0 to the hash, matching how equals treats two nulls
        // as equal.
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (percentagePrice?.hashCode() ?: 0)
        result = 31 * result + value.hashCode()
        result = 31 * result + (if (isDefault) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ModifierValue(id=$id, price=$price, percentagePrice=$percentagePrice, value=$value, isDefault=$isDefault)"
    }
}
