/*
 * Supports moving an order to another table. loadRooms fills tables with the room list, and
 * tableList follows the current TableListQueryUi, fetching that room's tables each time the query
 * changes. moveOrder reports its outcome through moveOrderResult. The query is seeded in init, so
 * a default query already exists when the first observer attaches.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.order.NamedItem
import app.order.Room
import app.order2.OrderUseCase
import app.order2.RoomManager
import app.order2.TableFacade
import app.ui.model.TableListQueryUi
import app.util.ClearableLiveData
import app.util.PlainLiveData
import app.util.subscribeToResultValue
import state.Result
import io.reactivex.android.schedulers.AndroidSchedulers

class MoveOrderViewModel(
	private val roomUC: RoomManager,
	private val tableUC: TableFacade,
	private val orderUC: OrderUseCase
) : ViewModel() {

    private val disposables = k5.a_2()

    private val tablesLiveData = MutableLiveData<List<Room>>()
    private val tableListQuery = MutableLiveData<TableListQueryUi>()
    private val tableListLiveData: LiveData<List<NamedItem>>
    private val _moveOrderResult = PlainLiveData<Result>()

    override fun onCleared() {
        super.onCleared()
		disposables.d()
    }

    init {
        // switchMap only runs this lambda while tableList has an active observer, and it always
        // swaps to the newest returned LiveData. A late result for an older query therefore lands
        // in a LiveData that nobody observes any more.
        tableListLiveData = tableListQuery.switchMap { query ->
            val data = MutableLiveData<List<NamedItem>>()

			disposables.c(
                tableUC.fetchTables(query.idRoom)
                    .n(AndroidSchedulers.mainThread())
                    .r { list ->
                        data.value = list
                    }
            )
            
            data
        }

        // The default TableListQueryUi means the first observer of tableList triggers a fetch
        // without any call to setTableListQuery.
        tableListQuery.value = TableListQueryUi()
    }

    val moveOrderResult: ClearableLiveData<Result>
        get() = _moveOrderResult

    fun loadRooms() {
		disposables.c(
            roomUC.getRooms()
                .n(AndroidSchedulers.mainThread())
                .r { tables ->
                    tablesLiveData.value = tables
                }
        )
    }

    val tables: LiveData<List<Room>>
        get() = tablesLiveData
        
    val tableList: LiveData<List<NamedItem>>
        get() = tableListLiveData

    fun moveOrder(idOrder: String, idTableDestination: String, isForced: Boolean) {
        // _moveOrderResult is handed to subscribeToResultValue as the target for this call's
        // Result; readers reach it through moveOrderResult, typed as ClearableLiveData.
        disposables.c(orderUC.moveOrder(idOrder, idTableDestination, isForced).subscribeToResultValue(_moveOrderResult))
    }

    fun setTableListQuery(query: TableListQueryUi) {
        // Setting a new query makes switchMap drop the current table LiveData and fetch for
        // query.idRoom again. This happens even when the new query equals the old one, because
        // each run of the lambda returns a new MutableLiveData.
        tableListQuery.value = query
    }
}
