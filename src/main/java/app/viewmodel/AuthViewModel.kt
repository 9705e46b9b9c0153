package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.order2.LoginManager
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import state.Result

class AuthViewModel(private val authenticatedUserUseCase: LoginManager) : ViewModel() {

    private val subscriptions = k5.a_2()

    private val userState = PlainLiveData<Result>()

    /**
     * Releases every subscription added by loadAuthenticatedUser once this view model is
     * discarded.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptions.d()
    }

    fun getUserState(): LiveData<Result> {
        return userState
    }

    /**
     * Each call adds another subscription rather than replacing an earlier one.
     */
    fun loadAuthenticatedUser() {
        subscriptions.c(
            authenticatedUserUseCase.initDatabase().subscribeToResultValue(userState)
        )
    }

}
