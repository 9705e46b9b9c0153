/*
 * Immutable setup data for an order: the sales modes and cover charges on offer, plus three flags.
 */
package app.order

data class SetupOrderUi(val salesModeList: List<SalesMode>,
                        val coverChargeList: List<CoverCharge>,
                        val askSeatsNumber: Boolean,
                        val nextReservationPresent: Boolean,
                        val pmsEnabled: Boolean)
