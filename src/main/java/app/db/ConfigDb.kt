/*
 * Holds feature flags and sales-mode settings; the current sales mode id, the visible payment
 * types and the research-reset flag may be null, and unique defaults to zero.
 */
package app.db

data class ConfigDb(
    val salesModeDepartment: Boolean,
    val idCurrentSalesMode: String?,
    val cnAlwaysShowStock: Boolean,
    val paymentsVisibility: List<OrderPaymentDb.PaymentType>?,
    val debitCardEnabled: Boolean,
    val subAccountsEnabled: Boolean,
    val resetResearchOnProductAdd: Boolean?,
    val reservationsEnabled: Boolean,
    val pmsEnabled: Boolean,

    val unique: Int = 0,
)
