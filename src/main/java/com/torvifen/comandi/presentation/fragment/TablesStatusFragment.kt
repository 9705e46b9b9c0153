/*
 * Shows tables and their orders in a list or grid fed by MainViewModel, and turns taps, drawer and
 * toolbar items, tabs, dialogs and barcode scans into calls on that view model. Control runs one
 * way: a user action calls a view-model method, the view model publishes into one of the LiveData
 * streams observed in onCreate, and a handle method updates the progress overlay, shows an error
 * or dialog, or navigates. Dialogs answer through the listener interfaces the fragment implements,
 * matched by the tag they were shown with. A Bundle of order and table ids travels with each
 * dialog so its answer reaches the right order. The view model is created in onCreate, so every
 * view callback and observer needs that step to run first, and a five-minute timer running between
 * onStart and onStop keeps the table list refreshed.
 */
package com.torvifen.comandi.presentation.fragment

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.fenlevia.error.ApiException
import adapter.TablesAdapter
import app.ui.fragments.SessionExpiryFragment
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import com.torvifen.comandi.presentation.utils.PermissionResultDelegate
import decoration.GridDividerDecoration
import app.dialog.CameraDialog
import app.dialog.FilterByRoomDialog
import app.dialog.FilterTableDialog
import app.dialog.InputDialog
import app.dialog.MessageActionDialog
import app.dialog.MessageMultiActionDialog
import app.dialog.SortTablesStatusDialog
import app.format.IntFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_tables_status.*
import app.order.Bill
import app.order.BadgeCounts
import app.order.OrderItemDetail
import app.order.Room
import app.order.Settings
import app.order.TableSortOrder
import app.order.User
import app.navigation2.ScreenActions
import app.navigation2.TablesStatusFragmentArgs
import app.ui.model.TableStatusListQueryUi
import app.ui.model.TableStatusListQueryUi.StatusFilter
import state.Result
import state.TypedResult
import app.util.navigateSafely
import app.viewmodel.MainViewModel

/**
 * Screen for the state of all tables. The interfaces it implements are how its child dialogs
 * report back, so the tag passed to each dialog's show() must match the key compared in the
 * matching callback.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class TablesStatusFragment : SessionExpiryFragment(), MessageMultiActionDialog.Listener, FilterByRoomDialog.FilterByRoomListener,
    SortTablesStatusDialog.Listener, FilterTableDialog.Listener, InputDialog.Listener, CameraDialog.CameraDialogListener {
    
    /**
     * Set in onCreate. Every listener and observer here dereferences it, so none of them may run
     * before onCreate.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Created in onStart and disposed in onStop, so it only holds a live subscription while the
     * fragment is started.
     */
    private lateinit var timerDisposable: Disposable
    /**
     * Cached copy of the query's name filter, written by updateTabsAndSubtitle. It prefills the
     * table name dialog, and when it is non-null it lets updateTables open a single matching table
     * directly.
     */
    private var tableNameFilter: String? = null
    
    /**
     * Built together with the fragment, so the adapter outlives view recreation and is attached
     * again by refreshGridLayout. The listener only forwards to fragment methods.
     */
    private val tablesAdapter = TablesAdapter(object : TablesAdapter.Listener {
        override fun onTableClick(table: OrderItemDetail) {
            openTable(table)
        }
        
        // Offers the per-order actions. The ids put in this Bundle are read back in
        // onActionSelected under the OptionsActionDialog key, and for freeing a table they are
        // handed on again to the order code dialog.
        override fun onTableLongClick(table: OrderItemDetail) {
            val extra = Bundle()
            extra.putString("idOrder", table.idOrder)
            extra.putString("tableName", table.name)
            extra.putString("idTable", table.id)
            
            // Each Action id here must match a branch in the action handler for
            // OptionsActionDialog. "cancel" has no branch there, so choosing it only closes the
            // dialog.
            MessageMultiActionDialog.newInstance(
                title = getString(R.string.OrderUtils),
                actionList = arrayOf(
                    MessageMultiActionDialog.Action(
                        id = "viewBill",
                        text = getString(R.string.UtilityViewBill),
                        main = true
                    ),
                    MessageMultiActionDialog.Action(
                        id = "printPreBill",
                        text = getString(R.string.UtilityPrintPreBill),
                        main = true
                    ),
                    MessageMultiActionDialog.Action(
                        id = "moveOrder",
                        text = getString(R.string.UtilityMoveOrder),
                        main = true
                    ),
                    MessageMultiActionDialog.Action(
                        id = "reprintOrderTicket",
                        text = getString(R.string.UtilityReprintOrderTicket),
                        main = true
                    ),
                    MessageMultiActionDialog.Action(
                        id = "pay_order",
                        text = getString(R.string.UtilityPayOrder),
                        main = true
                    ),
                    MessageMultiActionDialog.Action(
                        id = "free_table",
                        text = getString(R.string.UtilityFreeTable),
                        main = true
                    ),
                    MessageMultiActionDialog.Action(
                        id = "cancel",
                        text = getString(R.string.Cancel),
                        main = false
                    )
                ),
                cancelable = true,
                extras = extra
            ).show(childFragmentManager, "OptionsActionDialog")
        }
    })
    
    /**
     * Wraps the camera permission request with three callbacks. The first opens the scanning
     * dialog, the second shows a dialog explaining why the camera is needed, and the third does
     * nothing.
     */
    private val cameraPermissionDelegate = PermissionResultDelegate<androidx.activity.result.ActivityResultLauncher<String>>(
        this,
        Manifest.permission.CAMERA,
        {
            // The scanned code comes back through onBarcodeScanned, which asks the view model to
            // open the order for that code.
            CameraDialog.newInstance(
                title = getString(R.string.debit_card_camera_title)
            ).show(childFragmentManager, "CameraDialog")
        },
        {
            // Not cancelable, so the explanation can only be dismissed with its button.
            MessageActionDialog.newInstance(
                title = getString(R.string.CameraPermission),
                message = getString(R.string.CameraPermissionDescription),
                action = getString(R.string.Ok),
                cancelable = false
            ).show(childFragmentManager, "SHOW_RATIONALE")
        },
        { }
    )
    
    /**
     * Launcher taken from the delegate. It is launched only from the debit card menu item, with
     * the camera permission.
     */
    private val checkPermission by cameraPermissionDelegate
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tables_status, container, false)
    
    /**
     * Wires up views and listeners only. Observers and the first data load are set up in onCreate
     * and onActivityCreated, so this method reads view-model data only inside click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Drawer
        navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                // Each drawer item either navigates or logs out. The outcome of logging out
                // arrives later through handleLogoutState, not here.
                R.id.action_reservations -> {
                    findNavController(this).navigateSafely(ScreenActions.actionGoToScreenReservations())
                }
                R.id.action_notifications -> {
                    findNavController(this).navigateSafely(
                        ScreenActions.actionGoToScreenNotifications(
                            NAVIGATE_TO_NOTIFICATION_MESSAGES
                        )
                    )
                }
                R.id.action_settings -> {
                    findNavController(this).navigateSafely(ScreenActions.actionGoToScreenSettings())
                }
                R.id.action_logout -> {
                    viewModel.logout()
                }
                R.id.action_connected_cash_register -> {
                    findNavController(this).navigateSafely(ScreenActions.actionGoToScreenConnectedCashRegister())
                }
            }
            // The drawer closes for every item, including ids not listed above, and returning true
            // marks the selection as handled.
            drawerLayout.closeDrawer(Gravity.START)
            true
        }
        
        // Toolbar
        toolbar.setNavigationOnClickListener {
            drawerLayout.openDrawer(Gravity.START)
        }
        toolbar.inflateMenu(R.menu.menu_tables_status)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_sort -> {
                    // The sort dialog is given the current order so it can preselect it. If no
                    // query exists yet, nothing opens, but the click still counts as handled.
                    val sort = viewModel.query.value?.sort
                    if (sort != null) {
                        SortTablesStatusDialog.newInstance(sort).show(childFragmentManager, "SortDialog")
                    }
                    true
                }
                R.id.menu_filter -> {
                    // With no room in the query, a null id is passed, so the dialog opens with no
                    // room selected.
                    val room = viewModel.query.value?.room
                    FilterByRoomDialog.newInstance(room?.id).show(childFragmentManager, "FilterByRoomDialog")
                    true
                }
                R.id.menu_debit_card -> {
                    // Goes through the permission delegate, so the scanner opens only from the
                    // delegate's callbacks.
                    checkPermission.launch(Manifest.permission.CAMERA)
                    true
                }
                else -> {
                    // Ids not listed here return false, so other menu handling can still act on
                    // them.
                    false
                }
            }
        }
        
        // Notifications button
        (toolbar.menu.findItem(R.id.menu_notifications)).actionView?.findViewById<ImageButton?>(R.id.btnNotifications)?.setOnClickListener {
            // Picks one target by priority: messages first, then pending orders and bills counted
            // together, then error orders. For example, 0 messages, 1 pending order and 3 error
            // orders opens the pending orders page. If every count is zero, nothing happens.
            val notifications = viewModel.notifications.value
            if (notifications != null) {
                if (notifications.messages > 0) {
                    findNavController(this).navigateSafely(ScreenActions.actionGoToScreenNotifications(NAVIGATE_TO_NOTIFICATION_MESSAGES))
                } else if (notifications.pendingOrders + notifications.pendingBills > 0) {
                    findNavController(this).navigateSafely(ScreenActions.actionGoToScreenNotifications(NAVIGATE_TO_NOTIFICATION_PENDING_ORDERS))
                } else if (notifications.errorOrders > 0) {
                    findNavController(this).navigateSafely(ScreenActions.actionGoToScreenNotifications(NAVIGATE_TO_NOTIFICATION_ERROR_ORDERS))
                }
            }
        }
        
        // Version
        txtVersion.text = getString(R.string.Version, "7.0.4")
        
        // Tab layout
        tabLayout.addTab(tabLayout.newTab().setText(R.string.All))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.Free))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.Taken))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.Mine))
        // Tab positions 0 to 3 map to ALL, FREE, BUSY and MINE. updateTabsAndSubtitle uses the
        // same order to pick a tab from the query, so adding or reordering tabs means changing
        // both places.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        // Each branch clears the list before changing the filter, so rows from the
                        // old filter do not stay on screen until the new list arrives.
                        tablesAdapter.clear()
                        viewModel.setOwner(StatusFilter.ALL)
                    }
                    1 -> {
                        tablesAdapter.clear()
                        viewModel.setOwner(StatusFilter.FREE)
                    }
                    2 -> {
                        tablesAdapter.clear()
                        viewModel.setOwner(StatusFilter.BUSY)
                    }
                    3 -> {
                        tablesAdapter.clear()
                        viewModel.setOwner(StatusFilter.MINE)
                    }
                }
            }
            
            // Left empty on purpose. When updateTabsAndSubtitle selects the tab that is already
            // chosen, TabLayout reports a reselection, so no new filter is set and no feedback
            // loop starts.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        
        // Recycler View
        recyclerView.setHasFixedSize(true)
        
        // Swipe refresh layout
        swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned off again by handleRefreshState when tablesUpdate reports
            // success or an error.
            viewModel.refreshTables()
        }
        
        // Table name
        btnTableName.setOnClickListener {
            // Prefills the dialog with the last known name filter. The answer comes back in
            // onFilterConfirmed.
            FilterTableDialog.newInstance(tableNameFilter).show(childFragmentManager, "TableNameDialog")
        }
        
        // Reservations
        fabReservations.setOnClickListener {
            // Goes to the same destination as the reservations item in the drawer.
            findNavController(this).navigate(ScreenActions.actionGoToScreenReservations())
        }
    }
    
    override fun onStart() {
        super.onStart()
        
        // interval waits a full five minutes before its first emission and then emits every five
        // minutes. It is recreated on every onStart, so the countdown starts again each time the
        // screen comes back.
        timerDisposable = Observable
            .interval(5, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.refreshTables() }
    }
    
    override fun onStop() {
        super.onStop()
        // Stops the periodic refresh while the fragment is not visible. onStart always runs before
        // onStop, so the lateinit field is already set here.
        timerDisposable.dispose()
    }
    
    /**
     * Runs once per fragment instance, so the observers registered here are not added again when
     * only the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Only the messages target is acted on. Any other or missing navigateTo value keeps the
        // user on this screen. This step runs before the view model exists, so it must not touch
        // it.
        arguments?.let { extra ->
            when (val navigateTo = TablesStatusFragmentArgs.fromBundle(extra).navigateTo) {
                NAVIGATE_TO_NOTIFICATION_MESSAGES -> {
                    findNavController(this).navigate(
                        ScreenActions.actionGoToScreenNotifications(navigateTo)
                    )
                }
            }
        }
        
        // Setup the view model
        viewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
        
        // Preload settings
        viewModel.refreshSettings()
        // Settings, notifications and user are requested up front. Their values reach the views
        // through the observers below, not through return values.
        viewModel.refreshNotifications()
        viewModel.refreshUser()
        viewModel.closeOpenOrders()
        
        // Observe state
        viewModel.user.observe(this) { handleUserLoaded(it) }
        // The fragment itself is the lifecycle owner, so these observers get values only while it
        // is started and are removed when it is destroyed.
        viewModel.settings.observe(this) { handleSettingsChange(it) }
        viewModel.orders.observe(this) { handleTablesUpdate(it) }
        viewModel.query.observe(this) { handleTableFilterChange(it) }
        viewModel.notifications.observe(this) { handleNotificationsUpdate(it) }
        viewModel.logoutEvent.observe(this) { handleLogoutState(it) }
        viewModel.tablesUpdate.observe(this) { handleRefreshState(it) }
        viewModel.tableSelect.observe(this) { handleOrderSummaryResult(it) }
        viewModel.orderDownload.observe(this) { handleBillState(it) }
        viewModel.orderSync.observe(this) { handleOrderSyncState(it) }
        // printPreBill reports through handleOrderClosedState, which only toggles the overlay and
        // shows errors and does not navigate.
        viewModel.printPreBill.observe(this) { handleOrderClosedState(it) }
        viewModel.orderDetail.observe(this) { handleOrderPaymentState(it) }
        viewModel.orderItem.observe(this) { handleOrderFreeState(it) }
        viewModel.orderCurrent.observe(this) { handlePayNavigationState(it) }
        viewModel.freeTable.observe(this) { handleFreeTableState(it) }
        // Scans end up here: a code passed to openOrderByCode leads to handleOrderSummaryState.
        viewModel.orderByCode.observe(this) { handleOrderSummaryState(it) }
    }
    
    /**
     * By this point the views exist and the view model is set, so current values are pushed into
     * the views directly instead of waiting for the observers. updateTabsAndSubtitle expects query
     * to already hold a value.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // Asks for a fresh table list. handleRefreshState shows its progress in the swipe refresh
        // layout.
        viewModel.refreshTables()
        
        refreshGridLayout()
        updateTables()
        updateTabsAndSubtitle()
        updateNotificationBadge()
        updateUserName()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onResume() {
        super.onResume()
        // Observers are removed first, so loading keeps a single observer even though onResume
        // runs many times.
        viewModel.loading.removeObservers(this)
        viewModel.loading.observe(this) { handleDebitCardEnabled(it) }
    }
    
    /**
     * Both room callbacks clear the list and then change the view model's room filter. A null room
     * means all rooms.
     */
    override fun onNoRoomSelected() {
        tablesAdapter.clear()
        viewModel.setTableFilter(null)
    }
    
    override fun onRoomSelected(room: Room) {
        tablesAdapter.clear()
        viewModel.setTableFilter(room)
    }
    
    /**
     * An empty answer is turned into null, so confirming a blank field removes the name filter.
     */
    override fun onFilterConfirmed(tableNameQuery: String) {
        tablesAdapter.clear()
        viewModel.setSearchText(tableNameQuery.ifEmpty { null })
    }
    
    /**
     * The chosen order replaces the current one, and the list is cleared before the new order
     * applies.
     */
    override fun onSortSelected(sort: TableSortOrder) {
        tablesAdapter.clear()
        viewModel.setSortOrder(sort)
    }
    
    /**
     * Handles answers from single-action dialogs. Both keys come from the error dialogs in
     * handleOrderSyncState, whose Bundle holds idOrder, and both load that order's items. Any
     * other key goes to the superclass.
     */
    override fun onActionSelected(key: String?, extra: Bundle?) {
        when (key) {
            "ErrorOrderClosedDialog" -> {
                val idOrder = extra!!.getString("idOrder")
                viewModel.loadOrderItems(idOrder!!)
            }
            "ErrorOrderInPaymentDialog" -> {
                val idOrder = extra!!.getString("idOrder")
                viewModel.loadOrderItems(idOrder!!)
            }
            else -> super.onActionSelected(key, extra)
        }
    }
    
    /**
     * Handles answers from multi-action dialogs: InvalidOrderDialog comes from openTable and
     * OptionsActionDialog from the long-click menu. Their Bundles were filled there, so the !!
     * reads expect those keys, and a missing key throws.
     */
    override fun onActionSelected(key: String?, action: String, extra: Bundle?) {
        if (key == "InvalidOrderDialog") {
            val idOrder = extra!!.getString("idOrder")!!
            val tableName = extra.getString("tableName")!!
            when (action) {
                "retry" -> viewModel.syncOrder(idOrder, tableName)
                "move" -> findNavController(this).navigate(ScreenActions.actionGoToScreenMoveOrder(idOrder))
                "delete" -> viewModel.loadOrderItems(idOrder)
            }
        } else if (key == "OptionsActionDialog") {
            // The free_table branch passes this same Bundle to InputDialog, so idOrder and idTable
            // reach onRightInputSubmitted. The input is prefilled with "T." followed by the table
            // name; for example, table 12 gives T.12.
            val idOrder = extra!!.getString("idOrder")!!
            when (action) {
                "viewBill" -> viewModel.loadCurrentOrder(idOrder)
                "printPreBill" -> viewModel.printPreBill(idOrder)
                "moveOrder" -> findNavController(this).navigate(ScreenActions.actionGoToScreenMoveOrder(idOrder))
                "reprintOrderTicket" -> viewModel.loadOrderDetail(idOrder)
                "pay_order" -> viewModel.loadOrder(idOrder)
                "free_table" -> InputDialog.newInstance(
                    title = getString(R.string.input_order_code),
                    message = getString(R.string.input_order_code_message),
                    inputList = arrayOf(
                        InputDialog.Input(
                            label = "",
                            hint = "T." + extra.getString("tableName", ""),
                            showValue = true,
                            value = "T." + extra.getString("tableName", ""),
                            inputType = 1,
                        ),
                    ),
                    leftAction = InputDialog.Action(
                        text = getString(R.string.Cancel),
                        checkRegexp = false
                    ),
                    rightAction = InputDialog.Action(
                        text = getString(R.string.Ok),
                        checkRegexp = true
                    ),
                    showKeyboard = true,
                    cancelable = true,
                    bundle = extra
                ).show(childFragmentManager, "OrderCodeDialog")
            }
        }
    }
    
    /**
     * The cancel side of the order code dialog takes no action, so this body stays empty.
     */
    override fun onLeftInputSubmitted(
        key: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        extra: Bundle?
    ) {
    }
    
    override fun onRightInputSubmitted(
        key: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        extra: Bundle?
    ) {
        // Only the order code dialog is handled. The ids come from the long-click Bundle, and the
        // first entry of newValueList is the entered code, so that dialog must have at least one
        // input. If either id is missing, nothing is sent.
        if (key == "OrderCodeDialog" && extra != null) {
            val idOrder = extra.getString("idOrder")
            val idTable = extra.getString("idTable")
            if (idOrder != null && idTable != null) {
                viewModel.freeTable(idOrder, idTable, newValueList[0])
            }
        }
    }
    
    /**
     * The result arrives in handleOrderSummaryState, which opens the order summary on success.
     */
    override fun onBarcodeScanned(code: String) {
        viewModel.openOrderByCode(code)
    }
    
    /**
     * Decides what tapping a table does, with checks in this order. An order with no user only
     * shows a warning. Otherwise ticketStatus PROCESSING does nothing, and INVALID offers retry,
     * move or delete. For any other ticket status, tableStatus decides between loading the current
     * order and selecting the table for a new or an existing order.
     */
    private fun openTable(table: OrderItemDetail) {
        if (table.idOrder != null && table.user == null) {
            MessageActionDialog.newInstance(
                title = getString(R.string.Attention),
                message = getString(R.string.WarningTableWithoutUser),
                action = getString(R.string.Ok),
                cancelable = false
            ).show(childFragmentManager, "DialogTableWithoutUser")
            return
        }
        
        when (table.ticketStatus) {
            // Nothing happens while the order is being stored, so taps are ignored until its
            // status changes.
            Bill.ProcessingStatus.PROCESSING -> {
                // The order is being stored
            }
            Bill.ProcessingStatus.INVALID -> {
                // The Bundle carries idOrder and tableName to the InvalidOrderDialog branch of
                // onActionSelected, where retry needs both values.
                val extra = Bundle()
                extra.putString("idOrder", table.idOrder)
                extra.putString("tableName", table.name)
                
                MessageMultiActionDialog.newInstance(
                    title = getString(R.string.Attention),
                    message = getString(R.string.ErrorSavingOrder, table.name),
                    cancelable = true,
                    actionList = arrayOf(
                        MessageMultiActionDialog.Action(
                            id = "retry",
                            text = getString(R.string.Retry),
                            main = true
                        ),
                        MessageMultiActionDialog.Action(
                            id = "move",
                            text = getString(R.string.Move),
                            main = true
                        ),
                        MessageMultiActionDialog.Action(
                            id = "delete",
                            text = getString(R.string.Delete),
                            main = false
                        )
                    ),
                    extras = extra
                ).show(childFragmentManager, "InvalidOrderDialog")
            }
            else -> {
                // FREE and RESERVED start a new order. Every other status, including any not
                // listed here, selects the table with its existing order.
                when (table.tableStatus) {
                    Bill.TableStatus.IN_PAYMENT,
                    Bill.TableStatus.PAID,
                    Bill.TableStatus.WAITING_FOR_DOCUMENT -> {
                        // These statuses load the current order instead of selecting the table.
                        // idOrder is expected to be set for them, because the !! throws otherwise.
                        viewModel.loadCurrentOrder(table.idOrder!!)
                    }
                    Bill.TableStatus.FREE,
                    Bill.TableStatus.RESERVED -> {
                        viewModel.selectTable(idTable = table.id, isNewOrder = true)
                    }
                    else -> {
                        viewModel.selectTable(idTable = table.id, isNewOrder = false)
                    }
                }
            }
        }
    }
    
    /**
     * Applies the layout setting to the RecyclerView. If settings have not loaded yet it does
     * nothing; handleSettingsChange calls it again once they arrive.
     */
    private fun refreshGridLayout() {
        val settings = viewModel.settings.value
        if (settings != null) {
            when (settings.homePageLayout) {
                Settings.HomePageLayout.LIST -> {
                    // The zoom controls are shown only in list mode and hidden in grid mode.
                    groupZoom.isVisible = true
                    tablesAdapter.setGrid(false)
                    
                    val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                    divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!)
                    
                    for (i in 0 until recyclerView.itemDecorationCount) {
                        recyclerView.removeItemDecorationAt(i)
                    }
                    recyclerView.addItemDecoration(divider)
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = tablesAdapter
                }
                Settings.HomePageLayout.GRID -> {
                    groupZoom.isGone = true
                    tablesAdapter.setGrid(true)
                    
                    // The column count comes straight from settings. It is shared by the divider
                    // decoration and the grid manager so that the lines fall between the columns.
                    val spanCount = settings.homePageGridColumns
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
                    
                    for (i in 0 until recyclerView.itemDecorationCount) {
                        recyclerView.removeItemDecorationAt(i)
                    }
                    recyclerView.addItemDecoration(GridDividerDecoration(drawable, drawable, spanCount))
                    recyclerView.layoutManager = GridLayoutManager(context, spanCount)
                    recyclerView.adapter = tablesAdapter
                }
            }
        }
    }
    
    /**
     * Sums the four counters into one badge. For example, 2 error orders, 1 pending order, 0
     * pending bills and 3 messages show 6. A total of zero hides the whole menu item, including
     * the notifications button.
     */
    private fun updateNotificationBadge() {
        val notifications = viewModel.notifications.value
        if (notifications != null) {
            val item = toolbar.menu.findItem(R.id.menu_notifications)
            val total = (notifications.errorOrders +
                notifications.pendingOrders +
                notifications.pendingBills +
                notifications.messages
            )
            if (total > 0) {
                item.isVisible = true
                item.actionView?.findViewById<TextView?>(R.id.txtBadge)?.text = IntFormatter.toText(total)
            } else {
                item.isVisible = false
            }
        }
    }
    
    private fun updateTabsAndSubtitle() {
        // Requires query to hold a value, because a null value throws here.
        val query = viewModel.query.value!!
        // Reflects the query back into the UI, so the tabs match the query even when it was set
        // without a tap, such as on the first call from onActivityCreated.
        when (query.owner) {
            StatusFilter.ALL -> tabLayout.getTabAt(0)?.select()
            StatusFilter.FREE -> tabLayout.getTabAt(1)?.select()
            StatusFilter.BUSY -> tabLayout.getTabAt(2)?.select()
            StatusFilter.MINE -> tabLayout.getTabAt(3)?.select()
        }
        // With no room, the subtitle becomes null and is removed from the toolbar.
        toolbar.subtitle = query.room?.name
        tableNameFilter = query.name
    }
    
    private fun updateUserName() {
        val user = viewModel.user.value
        if (user != null) {
            // The user name sits in the first header view of the drawer.
            navigationView.getHeaderView(0).findViewById<TextView>(R.id.txtUser).text = user.username
        }
    }
    
    /**
     * Like the other update handlers, this one ignores its argument and rereads the LiveData value
     * through its update method, so start-up and later changes share one path.
     */
    private fun handleUserLoaded(user: User?) {
        updateUserName()
    }
    
    /**
     * Besides filling the adapter, it can open a table automatically. When a name filter is active
     * and exactly one table is in the list, that table opens as if tapped and the search text is
     * reset to null. For example, filter "12" matching only table 12 opens it, while two matches
     * just show the list.
     */
    private fun updateTables() {
        val orders = viewModel.orders.value
        if (orders != null) {
            tablesAdapter.setItems(orders)
            if (orders.size == 1 && tableNameFilter != null) {
                openTable(orders.first())
                viewModel.setSearchText(null)
            }
        }
    }
    
    private fun handleTablesUpdate(orders: List<OrderItemDetail>?) {
        updateTables()
    }
    
    private fun handleSettingsChange(settings: Settings?) {
        refreshGridLayout()
    }
    
    private fun handleTableFilterChange(query: TableStatusListQueryUi?) {
        updateTabsAndSubtitle()
    }
    
    private fun handleNotificationsUpdate(notifications: BadgeCounts?) {
        updateNotificationBadge()
    }
    
    /**
     * Success leaves this screen through the logout navigation action. Loading shows the overlay,
     * and an error hides it and shows the message.
     */
    private fun handleLogoutState(state: Result?) {
        when (state) {
            is Result.Success -> {
                findNavController(this).navigate(R.id.action_logout)
            }
            is Result.Loading -> {
                layoutProgress.isVisible = true
            }
            is Result.Error -> {
                layoutProgress.isGone = true
                showError(state.throwable)
            }
            else -> {}
        }
    }
    
    /**
     * Drives the pull-to-refresh spinner for every refresh, including those from the timer and
     * from onActivityCreated. An ApiException with code 401 shows the session expired dialog
     * instead of an error message.
     */
    private fun handleRefreshState(state: Result?) {
        when (state) {
            is Result.Success -> {
                swipeRefreshLayout.isRefreshing = false
            }
            is Result.Loading -> {
                swipeRefreshLayout.isRefreshing = true
            }
            is Result.Error -> {
                swipeRefreshLayout.isRefreshing = false
                
                when (val throwable = state.throwable) {
                    is ApiException -> {
                        when (throwable.apiError.errorCode) {
                            401 -> {
                                showSessionExpiredDialog()
                            }
                            else -> {
                                showError(throwable)
                            }
                        }
                    }
                    else -> {
                        showError(throwable)
                    }
                }
            }
            else -> {}
        }
    }
    
    /**
     * Receives the printPreBill stream. It handles only the overlay and errors, and code 401 leads
     * to the session expired dialog.
     */
    private fun handleOrderClosedState(state: Result?) {
        when (state) {
            is Result.Loading -> {
                layoutProgress.isVisible = true
            }
            is Result.Success -> {
                layoutProgress.isGone = true
            }
            is Result.Error -> {
                layoutProgress.isGone = true
                when (val throwable = state.throwable) {
                    is ApiException -> {
                        when (throwable.apiError.errorCode) {
                            401 -> {
                                showSessionExpiredDialog()
                            }
                            else -> {
                                showError(throwable)
                            }
                        }
                    }
                    else -> {
                        showError(throwable)
                    }
                }
            }
            else -> {}
        }
    }
    
    /**
     * Receives the tableSelect stream. On success, the result's input is cast to Boolean and
     * becomes the order summary argument; an input of any other type throws. In the 401 branch the
     * overlay is left as it is while the session dialog appears.
     */
    private fun handleOrderSummaryResult(state: TypedResult<*>?) {
        when (state) {
            is TypedResult.Success<*> -> {
                layoutProgress.isGone = true
                
                findNavController(this).navigateSafely(
                    ScreenActions.actionGoToScreenOrderSummary(
                        state.input as Boolean
                    )
                )
            }
            is TypedResult.Loading<*> -> {
                layoutProgress.isVisible = true
            }
            is TypedResult.Error<*> -> {
                when (val throwable = state.throwable) {
                    is ApiException -> {
                        when (throwable.apiError.errorCode) {
                            401 -> {
                                showSessionExpiredDialog()
                            }
                            else -> {
                                layoutProgress.isGone = true
                                showError(throwable)
                            }
                        }
                    }
                    else -> {
                        layoutProgress.isGone = true
                        showError(throwable)
                    }
                }
            }
            else -> {}
        }
    }
    
    /**
     * Receives the orderDownload stream. Success opens the bill screen; 401 leads to the session
     * expired dialog, and other errors hide the overlay and show the message.
     */
    private fun handleBillState(state: Result?) {
        when (state) {
            is Result.Success -> {
                layoutProgress.isGone = true
                
                findNavController(this).navigate(ScreenActions.actionGoToScreenBill())
            }
            is Result.Loading -> {
                layoutProgress.isVisible = true
            }
            is Result.Error -> {
                when (val throwable = state.throwable) {
                    is ApiException -> {
                        when (throwable.apiError.errorCode) {
                            401 -> {
                                showSessionExpiredDialog()
                            }
                            else -> {
                                layoutProgress.isGone = true
                                showError(throwable)
                            }
                        }
                    }
                    else -> {
                        layoutProgress.isGone = true
                        showError(throwable)
                    }
                }
            }
            else -> {}
        }
    }
    
    /**
     * Receives the syncOrder stream. Its input is a SyncOrderInput, and its idOrder goes into the
     * dialogs' Bundle, where onActionSelected reads it back under each dialog's tag.
     */
    private fun handleOrderSyncState(state: Result?) {
        when (state) {
            is Result.Loading -> {
                layoutProgress.isVisible = true
            }
            is Result.Success -> {
                layoutProgress.isGone = true
            }
            is Result.Error -> {
                layoutProgress.isGone = true
                when (val throwable = state.throwable) {
                    is ApiException -> {
                        when (throwable.apiError.errorCode) {
                            401 -> {
                                showSessionExpiredDialog()
                            }
                            // Code 155 shows an order closed notice. After OK, onActionSelected
                            // loads that order's items.
                            155 -> {
                                val input = state.input as MainViewModel.SyncOrderInput
                                val extra = Bundle()
                                extra.putString("idOrder", input.idOrder)
                                MessageActionDialog.newInstance(
                                    title = getString(R.string.Attention),
                                    message = getString(R.string.ErrorOrderClosed, input.tableName),
                                    action = getString(R.string.Ok),
                                    cancelable = false,
                                    extras = extra
                                ).show(childFragmentManager, "ErrorOrderClosedDialog")
                            }
                            // Code 156 works the same way, with the in-payment notice and its own
                            // dialog tag.
                            156 -> {
                                val input = state.input as MainViewModel.SyncOrderInput
                                val extra = Bundle()
                                extra.putString("idOrder", input.idOrder)
                                MessageActionDialog.newInstance(
                                    title = getString(R.string.Attention),
                                    message = getString(R.string.ErrorOrderInPayment, input.tableName),
                                    action = getString(R.string.Ok),
                                    cancelable = false,
                                    extras = extra
                                ).show(childFragmentManager, "ErrorOrderInPaymentDialog")
                            }
                            153 -> {
                                // we are going to ignore this error 153
                            }
                            else -> {
                                layoutProgress.isGone = true
                                showError(throwable)
                            }
                        }
                    }
                    else -> {
                        layoutProgress.isGone = true
                        showError(throwable)
                    }
                }
            }
            else -> {}
        }
    }
    
    /**
     * Receives the orderCurrent stream, and success opens the pay screen.
     */
    private fun handlePayNavigationState(state: Result?) {
        when (state) {
            is Result.Loading -> {
                layoutProgress.isVisible = true
            }
            is Result.Success -> {
                layoutProgress.isGone = true
                
                findNavController(this).navigate(ScreenActions.actionGoToScreenPay())
            }
            is Result.Error -> {
                layoutProgress.isGone = true
                showError(state.throwable)
            }
            else -> {}
        }
    }
    
    /**
     * Codes 211, 212 and 220 each show a toast with their matching text. 404 shows a dialog saying
     * freeing the table is not supported, and any other error shows the generic message. The
     * overlay is hidden after any of these branches.
     */
    private fun handleFreeTableState(state: Result?) {
        when (state) {
            is Result.Loading -> {
                layoutProgress.isVisible = true
            }
            is Result.Success -> {
                layoutProgress.isGone = true
            }
            is Result.Error -> {
                when (val throwable = state.throwable) {
                    is ApiException -> {
                        when (throwable.apiError.errorCode) {
                            211 -> {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.Error211),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            212 -> {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.Error212),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            220 -> {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.Error220),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            404 -> {
                                MessageActionDialog.newInstance(
                                    title = getString(R.string.Attention),
                                    message = getString(R.string.ErrorFreeTableNotSupported),
                                    action = getString(R.string.Ok),
                                    cancelable = false
                                ).show(childFragmentManager, "FreeTableErrorDialog")
                            }
                            else -> {
                                showError(throwable)
                            }
                        }
                    }
                    else -> {
                        showError(throwable)
                    }
                }
                layoutProgress.isGone = true
            }
            else -> {}
        }
    }
    
    /**
     * Receives the result of opening an order by scanned code. Success opens the order summary
     * with false as its argument.
     */
    private fun handleOrderSummaryState(state: Result?) {
        when (state) {
            is Result.Loading -> {
                layoutProgress.isVisible = true
            }
            is Result.Success -> {
                layoutProgress.isGone = true
                
                findNavController(this).navigateSafely(
                    ScreenActions.actionGoToScreenOrderSummary(false)
                )
            }
            is Result.Error -> {
                layoutProgress.isGone = true
                showError(state.throwable)
            }
            else -> {}
        }
    }
    
    /**
     * Receives the orderDetail stream and only reports loading and errors, with 401 leading to the
     * session expired dialog.
     */
    private fun handleOrderPaymentState(state: Result?) {
        when (state) {
            is Result.Loading -> {
                layoutProgress.isVisible = true
            }
            is Result.Success -> {
                layoutProgress.isGone = true
            }
            is Result.Error -> {
                layoutProgress.isGone = true
                when (val throwable = state.throwable) {
                    is ApiException -> {
                        when (throwable.apiError.errorCode) {
                            401 -> {
                                showSessionExpiredDialog()
                            }
                            else -> {
                                layoutProgress.isGone = true
                                showError(throwable)
                            }
                        }
                    }
                    else -> {
                        layoutProgress.isGone = true
                        showError(throwable)
                    }
                }
            }
            else -> {}
        }
    }
    
    /**
     * Receives the orderItem stream, handled the same way as orderDetail.
     */
    private fun handleOrderFreeState(state: Result?) {
        when (state) {
            is Result.Loading -> {
                layoutProgress.isVisible = true
            }
            is Result.Success -> {
                layoutProgress.isGone = true
            }
            is Result.Error -> {
                layoutProgress.isGone = true
                when (val throwable = state.throwable) {
                    is ApiException -> {
                        when (throwable.apiError.errorCode) {
                            401 -> {
                                showSessionExpiredDialog()
                            }
                            else -> {
                                layoutProgress.isGone = true
                                showError(throwable)
                            }
                        }
                    }
                    else -> {
                        layoutProgress.isGone = true
                        showError(throwable)
                    }
                }
            }
            else -> {}
        }
    }
    
    /**
     * Shows the debit card menu item, which starts the camera flow, when the loading value is true
     * and hides it when the value is false.
     */
    private fun handleDebitCardEnabled(enabled: Boolean) {
        toolbar.menu.findItem(R.id.menu_debit_card).isVisible = enabled
    }
    
    /**
     * Target values for the notifications screen. The messages value is also compared with the
     * navigateTo argument in onCreate.
     */
    companion object {
        private const val NAVIGATE_TO_NOTIFICATION_MESSAGES = "NAVIGATE_TO_NOTIFICATION_MESSAGES"
        private const val NAVIGATE_TO_NOTIFICATION_PENDING_ORDERS = "NAVIGATE_TO_NOTIFICATION_PENDING_ORDERS"
        private const val NAVIGATE_TO_NOTIFICATION_ERROR_ORDERS = "NAVIGATE_TO_NOTIFICATION_ERROR_ORDERS"
    }
}
