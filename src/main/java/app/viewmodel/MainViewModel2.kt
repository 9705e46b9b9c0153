/*
 * Bridges two payment-device sources into LiveData for the UI: the stream from
 * paxCardsHelper.getTransactionResults() feeds paxCardEvents, and
 * nexiCardsHelper.transactionResults feeds nexiCardEvents, both subscribed in init. Calls flow the
 * other way through handleIntent, which hands a result Intent to
 * paxCardsHelper.handleResultIntent, and through processPayment, which hands a PaymentDeviceResult
 * to nexiCardsHelper.publishTransactionResult.
 */
package app.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.util.PaymentDeviceManager
import app.util.PaymentDeviceResult
import app.util.SingleEventLiveData
import app.util.TransactionRepository

class MainViewModel2(
    private val application: Application,
	private val paxCardsHelper: PaymentDeviceManager,
    private val nexiCardsHelper: TransactionRepository
) : ViewModel() {

    private val disposables = k5.a_2()

    private val _paxCardEvents = SingleEventLiveData<PaymentDeviceResult>()
    private val _nexiCardEvents = SingleEventLiveData<PaymentDeviceResult>()

	val nexiCardEvents: LiveData<PaymentDeviceResult> = _nexiCardEvents
	val paxCardEvents: LiveData<PaymentDeviceResult> = _paxCardEvents

	init
	{
		// Both subscriptions start at construction, so results that arrive before any screen
		// observes are still pushed into the LiveData fields.
		disposables.c(
			paxCardsHelper.getTransactionResults().H { result ->
				_paxCardEvents.setValue(result)
			}
		)

		disposables.c(
			nexiCardsHelper.transactionResults.H { result ->
				_nexiCardEvents.setValue(result)
			}
		)
	}

    override fun onCleared() {
        super.onCleared()
		disposables.d()
    }

    fun processPayment(result: PaymentDeviceResult) {
        nexiCardsHelper.publishTransactionResult(result)
    }

    fun handleIntent(intent: Intent) {
        paxCardsHelper.handleResultIntent(intent)
    }
}
