/*
 * Reports errors to Bugsnag and attaches the current cash register's account details to later
 * reports, behind the SyncController interface. start builds the client configuration from the
 * application context and starts Bugsnag, while reportError, saveState and clear each wrap their
 * Bugsnag calls in an a_2.l block. saveState and clear both work on one metadata section, so clear
 * removes what saveState wrote there.
 */
package app.repository

import android.app.Application
import app.order.CashRegisterInfo
import app.util.AndroidIdProvider
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import data.access.SyncController
import h5.a_2

class BugsnagCrashReporter(private val application: Application): SyncController {
    /**
     * Shared metadata section name: saveState writes into it and clear removes it, so both must
     * keep using the same value.
     */
    private val sectionName = "AccountInfo"

    override fun start() {
        val config = Configuration.load(application.applicationContext)
        // The release stage is fixed here whatever the build is, and ANR and NDK crash capture are
        // switched off, so those two error types are left out of automatic reports.
        config.releaseStage = "production"
        config.enabledErrorTypes.anrs = false
        config.enabledErrorTypes.ndkCrashes = false

        Bugsnag.start(
            application.applicationContext,
            config
        )
    }

    override fun reportError(throwable: Throwable): a_2 {
        return a_2.l {
            Bugsnag.notify(throwable)
        }
    }

    /**
     * Each call sets the user from cnUser, cnEmail and cnName and writes ten keys into the
     * section, one of them the device's Android id rather than a field of cashRegisterInfo.
     * Writing a key again replaces its older value.
     */
    override fun saveState(cashRegisterInfo: CashRegisterInfo): a_2 {
        return a_2.l {
            Bugsnag.setUser(
                cashRegisterInfo.cnUser.toString(),
                cashRegisterInfo.cnEmail,
                cashRegisterInfo.cnName
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_AndroidId",
                AndroidIdProvider.getAndroidId(application)
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_AppVersion",
                cashRegisterInfo.appVersion
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_Demo",
                cashRegisterInfo.cnDemo
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_DeviceId",
                cashRegisterInfo.idCurrentCashRegister
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_DeviceOwnId",
                cashRegisterInfo.ownIdCurrentCashRegister
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_LicenseCode",
                cashRegisterInfo.cnLicenseCode
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_LicenseId",
                cashRegisterInfo.cnLicenseId
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_SalesPointId",
                cashRegisterInfo.cnSalesPointId
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_SalesPointName",
                cashRegisterInfo.cnSalesPointName
            )

            Bugsnag.addMetadata(
                sectionName,
                "CN_SystemInformation",
                cashRegisterInfo.systemInformation
            )
        }
    }

    /**
     * Only the metadata section is cleared; the user set by saveState stays on later reports until
     * saveState sets it again.
     */
    override fun clear(): a_2 {
        return a_2.l {
            Bugsnag.clearMetadata(sectionName)
            Bugsnag.clearMetadata(sectionName)
        }
    }
}
