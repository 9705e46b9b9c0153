package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.order.CashRegister
import app.order.ConnectedCashRegister
import app.order.User
import app.order2.CashRegisterConnector
import app.order2.FenleviaStore
import app.order2.LoginManager
import app.util.ClearableLiveData
import app.util.Optional
import app.util.PlainLiveData
import app.util.subscribeToResultData
import app.util.subscribeToResultValue
import state.Result
import state.TypedResult
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The screens before the tables: the cash register is found on the network, typed in or read from
 * a QR code and connected; then the waiter is picked from the register's users and logged in.
 * Outcomes arrive as Result events; the register list and the user list keep their last value.
 */
class SelectUserViewModel(
    private val fenleviaStore: FenleviaStore,
    private val loginManager: LoginManager,
    private val cashRegisterConnector: CashRegisterConnector
) : ViewModel() {

    /**
     * Address and port of a register configured by hand (or read from its QR code).
     */
    data class ConnectionInfo(val address: String, val port: Int)

    private val disposables = k5.a_2()

    private val cashRegisters = MutableLiveData<List<CashRegister>>()
    private val state = PlainLiveData<Result>()
    private val fields = MutableLiveData<Optional<ConnectionInfo>>()
    private val userList = MutableLiveData<TypedResult<List<User>>>()
    private val session = PlainLiveData<Optional<ConnectedCashRegister>>()
    private val userResult = PlainLiveData<Result>()
    private val tablesStatusResult = PlainLiveData<Result>()
    private val exitResult = PlainLiveData<Result>()

    /**
     * Setting it (the QR screen does) fills the manual configuration form through fields.
     */
    var connectionInfo: ConnectionInfo?
        get() = fields.value?.orNull()
        set(value) {
            fields.setValue(if (value != null) Optional.of(value) else Optional.absent())
        }

    val users: LiveData<TypedResult<List<User>>>
        get() = userList

    /**
     * The connected register, absent when none is stored.
     */
    val sessionEvent: ClearableLiveData<Optional<ConnectedCashRegister>>
        get() = session

    val userEvent: ClearableLiveData<Result>
        get() = userResult

    /**
     * Success once the login is done and the tables can be shown.
     */
    val tablesStatusEvent: ClearableLiveData<Result>
        get() = tablesStatusResult

    val exitEvent: ClearableLiveData<Result>
        get() = exitResult

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun getCashRegisters(): LiveData<List<CashRegister>> = cashRegisters

    /**
     * The outcome of connecting to the selected or configured register.
     */
    fun getState(): ClearableLiveData<Result> = state

    fun fields(): LiveData<Optional<ConnectionInfo>> = fields

    fun loadCashRegisters() {
        disposables.c(fenleviaStore.observeFenleviaEntries().B(AndroidSchedulers.mainThread()).H { cashRegisters.setValue(it) })
    }

    fun selectCashRegister(cashRegister: CashRegister) {
        disposables.c(cashRegisterConnector.connectCashRegister(cashRegister).subscribeToResultValue(state, cashRegister))
    }

    /**
     * The register is stored under the name "ManualConfiguration", by which the connection service
     * retries its address directly instead of looking it up on the network.
     */
    fun configure(address: String, port: Int) {
        selectCashRegister(CashRegister("ManualConfiguration", address, port))
    }

    /**
     * Reads the connected register for the toolbar.
     */
    fun loadData() {
        disposables.c(cashRegisterConnector.observeConnectedCashRegister()
            .m { Optional.of(it) }
            .q(Optional.absent())
            .n(AndroidSchedulers.mainThread())
            .r { session.setValue(it) })
    }

    /**
     * Asks the register for its users again.
     */
    fun reload() {
        disposables.c(fenleviaStore.observeFenleviaUsers().subscribeToResultData(userList))
    }

    fun login(idUser: String, password: String? = null) {
        disposables.c(loginManager.login(idUser, password).subscribeToResultValue(tablesStatusResult, idUser))
    }

    /**
     * Leaves the register: the stored data is cleared and the connection service stopped.
     */
    fun logout() {
        disposables.c(cashRegisterConnector.logout().subscribeToResultValue(exitResult))
    }

    /**
     * The user's session is over: the user's data is cleared before the screen is left.
     */
    fun sessionExpired() {
        disposables.c(loginManager.initDatabase().subscribeToResultValue(userResult))
    }
}
