package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.order.Bill
import app.order.CoverCharge
import app.order.PmsRoom
import app.order.Reservation
import app.order.SalesMode
import app.order.SetupOrderUi
import app.order2.OrderWorkflow
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import state.Result
import state.TypedResult
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * ViewModel defines the clear boundary between the UI and data layers.
 * It exposes reactive data streams, handles actions from the UI via
 * public methods, and manages the lifecycle of asynchronous operations
 * using RxJava's CompositeDisposable.
 */
 class SetupOrderViewModel(
     private val setupOrderUC: OrderWorkflow
 ) : ViewModel() {

    // --- Manages the subscriptions and cancels them when ViewModel is cleared ---
     private val disposables = k5.a_2()

     /**
      * LiveData that holds the setup state and the current order.
      */
     private val setupOrderState = MutableLiveData<SetupOrderUi>()
     /**
      * currentOrder is filled from orderChanges, which is subscribed in init, so it follows the
      * workflow's order from construction onwards, before any UI call.
      */
     private val currentOrder = MutableLiveData<Bill>()

     /**
      * LiveData that holds the result of each action.
      */
    private val openResult = PlainLiveData<Result>()
    private val resetResult = PlainLiveData<Result>()
    private val noteResult = PlainLiveData<Result>()
    private val itemResult = PlainLiveData<Result>()
    private val guestResult = PlainLiveData<Result>()
    private val seatResult = PlainLiveData<Result>()
    private val courseResult = PlainLiveData<Result>()
    private val roomResult = PlainLiveData<Result>()

     init {
         // orderChanges is subscribed before initializeUserOrder starts, so the change stream is
         // already observed when initialization runs.
         disposables.c(setupOrderUC.orderChanges().B(AndroidSchedulers.mainThread()).H(
             this::postCurrentOrder
         ))
         // The initialization outcome goes to no LiveData, so a failure here is not reported to
         // the screen.
         disposables.c(setupOrderUC.initializeUserOrder().u())
     }

    /**
     * Unset the subscription
     */
    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /**
     * Each setter reports to its own result LiveData, so a screen can observe one outcome without
     * reacting to the others.
     */
    fun setNote(note: String){disposables.c(setupOrderUC.setNote(note).subscribeToResultValue(noteResult))}
    fun setRoom(room: PmsRoom?){disposables.c(setupOrderUC.setItem(room).subscribeToResultValue(roomResult))}
    fun setCourse(course: Reservation?){disposables.c(setupOrderUC.setOption(course).subscribeToResultValue(courseResult))}
    fun setItem(item: SalesMode?){disposables.c(setupOrderUC.setPayment(item).subscribeToResultValue(itemResult))}
    fun setSeats(seats: Int){disposables.c(setupOrderUC.setSeat(seats).subscribeToResultValue(seatResult))}

    /**
     * Opening the order is chained after setSeat. The seat outcome lands in seatResult and the
     * open outcome separately in openResult.
     */
    fun updateSeats(seats: Int, goToOrder: Boolean){
        disposables.c(setupOrderUC.setSeat(seats)
            .p(AndroidSchedulers.mainThread())
            .g { openOrder(goToOrder) }
            .subscribeToResultValue(seatResult))
    }

    fun getCurrentOrder(): LiveData<Bill> {return currentOrder}
     fun getSetupOrderState(): LiveData<SetupOrderUi> {return setupOrderState}
    fun getOpenResult(): ClearableLiveData<Result> = openResult
    /**
     * getSeatResult exposes resetResult, which is filled by resetSeats. Seat updates from setSeats
     * and updateSeats are exposed by getSeatResultLive instead.
     */
    fun getSeatResult(): ClearableLiveData<Result> = resetResult
    fun getSeatResultLive(): ClearableLiveData<Result> = seatResult
    fun getNoteResult(): ClearableLiveData<Result> = noteResult
    fun getItemResult(): ClearableLiveData<Result> = itemResult
    fun getGuestResult(): ClearableLiveData<Result> = guestResult
    fun getRoomResult(): ClearableLiveData<Result> = roomResult
    fun getCourseResult(): ClearableLiveData<Result> = courseResult
    /**
     * Load the PMS rooms.
     */
     fun loadPmsRooms():ClearableLiveData<TypedResult<List<PmsRoom>>>{
         // A fresh LiveData is created on every call and not kept here, so each caller observes
         // only its own load.
         val rooms = PlainLiveData<TypedResult<List<PmsRoom>>>()
         disposables.c(setupOrderUC.loadFenleviaItems()
             .n(AndroidSchedulers.mainThread())
             .subscribeToResultValue(rooms)
         )
         return rooms
     }
     /**
      * Loading the setup state.
      */
     fun loadSetupState(){
         disposables.c(setupOrderUC.observeOrderConfig()
             .n(AndroidSchedulers.mainThread())
             .r(this::postSetupState))
     }
     /**
      * Reset seats.
      */
     fun resetSeats(){ disposables.c(setupOrderUC.saveCurrentOrder().subscribeToResultValue(resetResult)) }
    /**
     * Open the current order.
     */
    fun openOrder(goToOrder: Boolean){ disposables.c(setupOrderUC.finalizeOrder().subscribeToResultValue(openResult, goToOrder)) }
    /**
     * Set guest.
     */
    fun setGuest(guest: CoverCharge?){ disposables.c(setupOrderUC.setCustomer(guest).subscribeToResultValue(guestResult)) }
    /**
     * Current order is ready, so get his content.
     */
    private fun postCurrentOrder(order: Bill){currentOrder.setValue(order)}
    /**
     * Setup is ready, so get his content.
     */
    private fun postSetupState(state: SetupOrderUi){setupOrderState.setValue(state)}
}
