/*
 * Coordinates start-up and sign-in. Login reads the stored settings and the Android device id,
 * then creates a session through createAccount. It stores the resulting AuthInfo and chains a menu
 * flush, a table status sync and a database start after it. The other methods expose the database
 * start and the stored user, plus a start-up call that hands the stored session token to logout.
 */
package app.order2

import android.app.Application
import app.order.AuthInfo
import app.order.User
import app.repository.FenleviaRepository
import app.util.AndroidIdProvider
import data.access.AppService
import data.access.ChangeStore
import data.access.ItemRepository
import data.access.SignalService
import data.access.TaskRepository
import data.access.TokenFlush
import h5.a_2
import h5.r_2
import io.reactivex.schedulers.Schedulers

/**
 * authInfoRepository and authenticatedUserRepository share the ChangeStore type. Login writes
 * through authenticatedUserRepository, while getAuthenticatedUser and loadFenleviaDataOnStart read
 * through authInfoRepository.
 */
class LoginManager(
    private val application: Application,
    private val databaseRepository: SignalService,
    private val fenleviaRepository: AppService,
    private val authInfoRepository: ChangeStore,
    private val settingsRepository: ItemRepository,
    private val menuRepository: TokenFlush,
    private val tableStatusRepository: TaskRepository,
    private val authenticatedUserRepository: ChangeStore,
    private val fenleviaDataRepository: FenleviaRepository,
) {
    fun initDatabase(): a_2 = databaseRepository.start()

    fun getAuthenticatedUser(): r_2<User> = authInfoRepository.listChangeSets()

    fun login(
        idUser: String,
        password: String?,
    ): a_2 {
        return settingsRepository.listItems().i { settings ->
            val deviceId = AndroidIdProvider.getAndroidId(application)
            // The password may be null and is passed on as is; the device name comes from the
            // stored settings, not from the device id.
            fenleviaRepository.createAccount(idUser, password, deviceId, settings.deviceName)
                .i { sessionInfo ->
                    authenticatedUserRepository.saveChange(AuthInfo(idUser, sessionInfo.sessionToken))
                        .c(menuRepository.flush())
                        .c(tableStatusRepository.syncTablesStatus()).s {
                            databaseRepository.start().c(a_2.k(it))
                        }
                }
        }
    }

    fun loadFenleviaDataOnStart() = authInfoRepository.listChanges().i { authInfo ->
        fenleviaDataRepository.logout(authInfo.sessionToken)
    }.y(Schedulers.newThread())
}
