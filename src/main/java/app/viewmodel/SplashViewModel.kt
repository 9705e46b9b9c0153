package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.order.ComandiStatus
import app.order2.ConnectionStatusProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Nothing is loaded until loadSplash is called, and the status comes only from
 * observeConnectionStatus.
 */
class SplashViewModel(private val splashUC: ConnectionStatusProvider) : ViewModel() {

    // --- Dependencies and Lifecycle ---

    private val disposables = k5.a_2()

    /**
     * LiveData holding the current splash status.
     */
    private val splashState = MutableLiveData<ComandiStatus>()

    /**
     * Unset the subscription when the ViewModel is destroyed to prevent memory leaks.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    // --- LiveData Accessors ---

    /**
     * LiveData that receives the splash status.
     */
    fun getSplashState(): LiveData<ComandiStatus> = splashState

    // --- Action Method ---

    /**
     * Loads the splash status and posts it on the main thread.
     */
    fun loadSplash() {
        // Calling loadSplash again adds a second subscription instead of replacing the first, so
        // both post into the same splashState.
        disposables.c(
            splashUC.observeConnectionStatus()
                .n(AndroidSchedulers.mainThread())
                .r(this::postSplashState)
        )
    }

    // --- Private Post Methods ---

    /**
     * Updates the internal LiveData with the latest status.
     * @param status The current status.
     */
    private fun postSplashState(status: ComandiStatus) {
        this.splashState.setValue(status)
    }
}
