/*
 * Immutable record of cash register details; as a data class it gets value equality, copy and
 * toString from its constructor properties.
 */
package app.order

/**
 * Only comandiServiceVersion, cnSalesPointName, idCurrentCashRegister and cnAlwaysShowStock are
 * non-null. Callers must handle null for every other property, and for cnDemo and
 * cnResetResearchOnProductAdd null is distinct from false.
 */
data class CashRegisterInfo(val apiVersion: String?,
                            val cnUser: Int?,
                            val cnEmail: String?,
                            val cnLicenseCode: String?,
                            val cnDemo: Boolean?,
                            val systemInformation: String?,
                            val comandiServiceVersion: String,
                            val ownIdCurrentCashRegister: String?,
                            val cnSalesPointName: String,
                            val idCurrentCashRegister: Int,
                            val cnSalesPointId: Int?,
                            val cnLicenseId: String?,
                            val cnName: String?,
                            val appVersion: String?,
                            val ecrSyncServiceVersion: String?,
                            val cnAlwaysShowStock: Boolean,
                            val cnResetResearchOnProductAdd: Boolean?)
