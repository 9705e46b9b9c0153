package app.order

import java.math.BigDecimal

/**
 * A catalog price, as PriceRepository builds it from a stored price row: a fixed price or a
 * percentage, for one sales mode or (idSalesMode null) for all.
 */
data class Price(val price: BigDecimal?, val percentagePrice: BigDecimal?, val idSalesMode: String?)
