/*
 * Turns a search string into a reservation list: each new value of queryLiveData makes switchMap
 * call reservationUC.fetchReservations and expose the resulting list through reservations.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.order.ReservationUi
import app.order2.ReservationFacade
import io.reactivex.android.schedulers.AndroidSchedulers

class ReservationViewModel(reservationUC: ReservationFacade)
 : ViewModel() 
{
	private val disposables = k5.a_2()
	private val queryLiveData = MutableLiveData<String>()
	private val reservationsLiveData: LiveData<List<ReservationUi>>

	init 
	{
		reservationsLiveData = queryLiveData.switchMap { query ->
			val data = MutableLiveData<List<ReservationUi>>()

			disposables.c(
				reservationUC.fetchReservations(query)
					.n(AndroidSchedulers.mainThread())
					.r { list ->
						data.value = list
					}
			)
			
			data
		}
		
		// Seeds an empty query, so the first observer of reservations gets a fetch for "". From
		// here on the value is non-null, so the guards in clearQuery and setQuery always pass.
		queryLiveData.value = ""
	}
	
	override fun onCleared()
	{
		super.onCleared()
		disposables.d()
	}

	val reservations: LiveData<List<ReservationUi>>
		get() = reservationsLiveData

	fun clearQuery()
	{
		if (queryLiveData.value != null)
			queryLiveData.value = ""
	}

	fun setQuery(newQuery: String)
	{
		val currentQuery = queryLiveData.value

		if (currentQuery != null)
			queryLiveData.value = newQuery
	}
}
