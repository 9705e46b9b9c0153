/*
 * loadAuthenticatedUser subscribes to the login manager's initDatabase and routes it into
 * userState through subscribeToResult. getUserState hands that state out typed as LiveData, and
 * subscriptions are held until onCleared.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import app.order2.LoginManager
import app.util.PlainLiveData
import app.util.subscribeToResult
import state.Result

class AuthViewModel(private val authenticatedUserUseCase: LoginManager) : ViewModel() {

    private val subscriptions = CompositeDisposable()

    private val userState = PlainLiveData<Result>()

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription that loadAuthenticatedUser added and, unlike dispose,
        // leaves the container able to take new ones.
        subscriptions.clear()
    }

    fun getUserState(): LiveData<Result> {
        return userState
    }

    fun loadAuthenticatedUser() {
        subscriptions.add(
            authenticatedUserUseCase.initDatabase().subscribeToResult(userState)
        )
    }

}
