package app.order

/**
 * Config class represents the configuration of the app.
 *
 * @param salesModeDepartment A boolean value that determines whether the sales mode department is enabled.
 * @param idCurrentSalesMode The current sales mode.
 * @param cnAlwaysShowStock A boolean value that determines whether the stock should always be displayed.
 * @param paymentsVisibility A list of OrderPayment.PaymentType objects representing the visibility of payments.
 * @param debitCardEnabled A boolean value that determines whether the debit card option is enabled.
 * @param subAccountsEnabled A boolean value that determines whether the sub accounts option is enabled.
 * @param resetResearchOnProductAdd A nullable Boolean value that determines whether the research should be reset when a new product is added.
 * @param pmsEnabled A boolean value that determines whether the PMS is enabled.
 */
data class Config(
    val salesModeDepartment: Boolean,
    val idCurrentSalesMode: String?,
    val cnAlwaysShowStock: Boolean,
    val paymentsVisibility: List<OrderPayment.PaymentType>?,
    val debitCardEnabled: Boolean,
    val subAccountsEnabled: Boolean,
    val resetResearchOnProductAdd: Boolean?,
    val pmsEnabled: Boolean
)
