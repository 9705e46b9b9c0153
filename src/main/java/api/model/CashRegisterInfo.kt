/*
 * Holds identity, license, sales-point and service-version details for the current cash register
 * as one immutable value with a custom string form.
 */
package api.model

/**
 * Only comandiServiceVersion, cnSalesPointName and idCurrentCashRegister must be non-null;
 * cnAlwaysShowStock is true when not passed, and every other property may be null.
 */
data class CashRegisterInfo(
    val apiVersion: String?,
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
    val cnAlwaysShowStock: Boolean = true,
    val resetResearchOnProductAdd: Boolean?,
) {
    /**
     * Lists all seventeen properties in declaration order, and a null value prints as the text
     * null.
     */
    override fun toString(): String =
        "CashRegisterInfoNw(apiVersion=$apiVersion, cnUser=$cnUser, cnEmail=$cnEmail" +
            ", cnLicenseCode=$cnLicenseCode, cnDemo=$cnDemo, systemInformation=$systemInformation" +
            ", comandiServiceVersion=$comandiServiceVersion, ownIdCurrentCashRegister=" +
            "$ownIdCurrentCashRegister, cnSalesPointName=$cnSalesPointName, idCurrentCashRegister=" +
            "$idCurrentCashRegister, cnSalesPointId=$cnSalesPointId, cnLicenseId=$cnLicenseId" +
            ", cnName=$cnName, appVersion=$appVersion, ecrSyncServiceVersion=" +
            "$ecrSyncServiceVersion, cnAlwaysShowStock=$cnAlwaysShowStock, resetResearchOnProductAdd=" +
            "$resetResearchOnProductAdd)"
}
