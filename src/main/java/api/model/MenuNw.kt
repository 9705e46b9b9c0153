/*
 * Carries menu setup data as one immutable value: a required currency, a flag for repricing after
 * VAT rate edits and an ECR update value, plus optional lists and feature flags.
 */
package api.model

import java.math.BigDecimal

/**
 * Callers must null-check every list and each Boolean other than changePriceAfterEditVATRate.
 */
data class MenuNw(
        val changePriceAfterEditVATRate: Boolean,
        val ecrLastUpdate: BigDecimal,
        val idCurrentSalesMode: String?,
        val currency: CurrencyNw,
        val coverCharges: List<CoverChargeNw>?,
        val salesModes: List<SalesModeNw>?,
        val rooms: List<RoomNw>?,
        val options: List<OptionNw>?,
        val categories: List<Category>?,
        val courses: List<CourseNw>?,
        val payments: List<OrderPaymentNw.PaymentType>?,
        val debitCardEnabled: Boolean?,
        val subAccountsEnabled: Boolean?,
        val reservationsEnabled: Boolean?,
        val reservationQuestions: List<ReservationQuestionNw>?,
        val pmsEnabled: Boolean?
)
