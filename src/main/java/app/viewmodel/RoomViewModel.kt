/*
 * Loads the room list from RoomManager on request and exposes it read-only as rooms; onCleared
 * disposes the pending load.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order.Room
import app.order2.RoomManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RoomViewModel (
        private val roomUC: RoomManager
): ViewModel() {

    private val disposables = CompositeDisposable()
    private val roomsLiveData = MutableLiveData<List<Room>>()

    val rooms: LiveData<List<Room>>
        get() = roomsLiveData

    /**
     * Each call adds a new subscription; results arrive on the main thread, where setting the
     * LiveData value is allowed.
     */
    fun loadRooms() {
        disposables.add(
                roomUC.getRooms()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { rooms: List<Room> -> postRooms(rooms) })

    }

    private fun postRooms(rooms: List<Room>) {
        this.roomsLiveData.value = rooms
    }
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
