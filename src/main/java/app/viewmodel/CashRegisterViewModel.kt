/*
 * Builds one UI model from the connected cash register and the logged-in user, and exposes it as
 * LiveData. combineStatus passes the register stream and the authenticated-user stream to r_2.C
 * with a lambda that merges one register and one user through buildStatus, and postStatus stores
 * what comes out in status. loadStatus separately starts two use-case calls, whose outcomes go to
 * cashRegisterState and userState. Every subscription is passed to disposables, and onCleared
 * calls disposables.d() when the ViewModel is destroyed.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order.ConnectedCashRegister
import app.order.User
import app.order2.CashRegisterConnector
import app.order2.LoginManager
import app.ui.model.ConnectedCashRegisterUi
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import state.Result
import io.reactivex.schedulers.Schedulers
import h5.r_2
import io.reactivex.android.schedulers.AndroidSchedulers

class CashRegisterViewModel(
    private val connectedCashRegisterUC: CashRegisterConnector,
    private val authenticatedUserUC: LoginManager
) : ViewModel() {

    private val disposables: k5.a_2 = k5.a_2()

    /**
     * Receives the outcome of the first call in loadStatus; getCashRegisterState hands it out
     * typed as ClearableLiveData.
     */
    private val cashRegisterState = PlainLiveData<Result>()

    private val userState = PlainLiveData<Result>()

    private val status = MutableLiveData<ConnectedCashRegisterUi>()

    /**
     * Flattens the register and the user into one UI model; of the user only the username is
     * kept.
     */
    private fun buildStatus(
        connectedCashRegister: ConnectedCashRegister,
        authenticatedUser: User
    ): ConnectedCashRegisterUi = ConnectedCashRegisterUi(
        id = connectedCashRegister.id,
        name = connectedCashRegister.name,
        address = connectedCashRegister.address,
        cnSalesPointName = connectedCashRegister.cnSalesPointName,
        user = authenticatedUser.username
    )


    /**
     * Assigns status.value directly, which LiveData allows only on the main thread, so whatever
     * stream feeds this must deliver there.
     */
    private fun postStatus(it: ConnectedCashRegisterUi) {
        status.value = it
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /**
     * The two calls are independent, and each is bound to its own state holder; nothing here
     * orders one after the other.
     */
    fun loadStatus() {

        disposables.c(
            connectedCashRegisterUC.logout().subscribeToResultValue(cashRegisterState)
        )
        disposables.c(
            authenticatedUserUC.loadFenleviaDataOnStart().subscribeToResultValue(userState)
        )
    }

    fun getStatus(): LiveData<ConnectedCashRegisterUi> =
        status

    fun getCashRegisterState(): ClearableLiveData<Result> =
        cashRegisterState

    /**
     * Each call builds a new merged stream; the lambda takes a register and a user and returns
     * buildStatus of them, and each value that comes out is handed to postStatus.
     */
    fun combineStatus() {
        val status1 = r_2.C(
            connectedCashRegisterUC.observeConnectedCashRegister().u(Schedulers.io()),
            authenticatedUserUC.getAuthenticatedUser().u(Schedulers.io()),
            { cashRegister, user -> buildStatus(cashRegister, user) }
        )

        disposables.c(status1.n(AndroidSchedulers.mainThread()).r { postStatus(it) })
    }
}
