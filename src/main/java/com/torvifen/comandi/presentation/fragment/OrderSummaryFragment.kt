/*
 * Shows one order as a list with a toolbar and action buttons, and turns taps, dialog answers and
 * view-model results into view-model calls and navigation. Order data flows from
 * OrderActionViewModel's order and orderOpen LiveData into renderOrder, which fills the toolbar,
 * the edit icon, the leave-table button and OrderItemAdapter. User actions either call the view
 * model directly or first open a dialog on childFragmentManager. The dialog's buttons come back by
 * tag into onActionSelected, onLeftAction, onRightAction or onRightInputSubmitted. The view
 * model's action LiveData objects, observed in onViewCreated, toggle the loading overlay, pop
 * back, navigate or open error dialogs, so dialog tags and extras keys such as idOrderItem must
 * match wherever a dialog is shown and where its answer is handled.
 */
package com.torvifen.comandi.presentation.fragment

import app.order.ui.OrderItemAdapter
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.fenlevia.error.ApiException
import app.ui.fragments.SessionExpiryFragment
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.torvifen.comandi.R
import app.dialog.InputDialog
import app.dialog.MessageActionDialog
import app.dialog.MessageDoubleActionDialog
import app.dialog.MessageMultiActionDialog
import app.error.StockStatusLevelEmptyException
import app.error.StockStatusLevelWarningException
import app.format.PriceFormatter
import app.format.QuantityFormatter
import app.format.WeightFormatter
import app.navigation2.OrderDirections
import app.navigation2.OrderSummaryFragmentArgs
import app.navigation2.OrderTagsFragment
import app.order.Bill
import app.order.MenuEntry2
import app.order.OrderItem2
import app.order.OrderItem3
import app.order.OrderProduct
import app.order.OrderTag
import state.Result
import app.util.hasFlag
import app.util.navigateSafely
import app.util.resolveThemeColor
import com.torvifen.comandi.presentation.viewmodel.OrderCompileViewModel
import app.viewmodel.OrderActionViewModel
import java.math.BigDecimal

/**
 * Receives answers from No/Yes dialogs, input dialogs, the utilities menu and the order tags child
 * fragment; the single-button onActionSelected overrides a base-class method and hands any tag it
 * does not recognise back to it.
 */
class OrderSummaryFragment : SessionExpiryFragment(),
    MessageDoubleActionDialog.Listener, InputDialog.Listener,
    MessageMultiActionDialog.Listener, OrderTagsFragment.OrderTagChangeListener {

    //region View model

    private lateinit var viewModel: OrderActionViewModel

    //endregion

    private lateinit var orderItemAdapter: OrderItemAdapter
    /**
     * Tags switched on in OrderTagsFragment, passed to the adapter on every render.
     * onOrderTagChanged adds and removes entries by equality, so turning the same tag on twice
     * without turning it off leaves two copies, and one removal drops only the first copy.
     */
    private val selectedTags = mutableListOf<OrderTag>()

    /**
     * onActivityCreated runs after onViewCreated, so requireView() inside renderOrder is valid
     * here. The call draws whatever order the view model already holds and leaves the screen
     * unchanged while that order is still null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        renderOrder(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When setupRequired is set, setup is opened with true as soon as the fragment is first
        // created. This happens before the view or view model exist.
        if (savedInstanceState == null) arguments?.let {
            // The savedInstanceState == null check above keeps this navigation from running again
            // when the fragment is recreated from saved state, for example after a rotation.
            if (OrderSummaryFragmentArgs.fromBundle(it).setupRequired) {
                // Runs before onCreateView, so the summary stays on the back stack under the setup
                // screen, opened here with true; the toolbar edit item opens the same screen with
                // false.
                findNavController()
                        .navigateSafely(OrderDirections.actionGoToScreenOrderSetup(true))
            }
        }

        // Create view model and adapter
        orderItemAdapter = OrderItemAdapter(object : OrderItemAdapter.Listener {

            // These listener bodies read viewModel only when the adapter invokes them, so building
            // the adapter before viewModel is assigned at the end of onCreate works as long as no
            // callback fires during onCreate itself.
            override fun onItemTap(orderItem: OrderItem2) {
                // Any error from this call arrives on removeEntryAction, whose observer only shows
                // it.
                viewModel.removeEntry(orderItem.id)
            }

            override fun onItemLongTap(orderItem: OrderItem2) {
                // On failure the editEntryAction observer rebinds every row before showing the
                // error, so the list is redrawn from the adapter's current items.
                viewModel.editEntry(orderItem.id)
            }

            override fun onItemUpdate(orderItem: OrderItem2) {
                // The true flag is the first attempt; stock warnings from it come back on
                // addEntryAction, and the stock dialogs repeat the same call with false once the
                // user confirms.
                viewModel.addEntry(orderItem.id, true)
            }

            override fun onItemRemove(orderItem: OrderItem2) {
                // Items already created open an editor, while items not yet created get an inline
                // price dialog. MenuEntry2 and OrderItem3 go to the product compile screen by id,
                // and an OrderProduct is selected first.
                if (orderItem.created) {
                    if (orderItem is MenuEntry2 || orderItem is OrderItem3) {
                        findNavController()
                                .navigateSafely(OrderDirections.actionGoToScreenProductCompile(orderItem.id))
                    } else if (orderItem is OrderProduct) {
                        // A successful selection arrives on selectItemAction, whose observer then
                        // opens the menu compile screen.
                        viewModel.selectItem(orderItem.id)
                    }
                } else {
                    // Which dialog opens depends on the concrete item type; see
                    // showOrderItemDialog.
                    showOrderItemDialog(orderItem)
                }
            }

            override fun onItemAction(orderItem: OrderItem2) {
                // The OK button only closes the dialog: its tag is not matched in
                // onActionSelected, so the press goes to the base class.
                MessageActionDialog.newInstance(
                        title = getString(R.string.Attention),
                        message = getString(R.string.UnsupportedChangeQuantityOnWeightProduct),
                        action = getString(R.string.Ok),
                        cancelable = true
                ).show(childFragmentManager, "UnsupportedChangeQuantityOnWeightDialog")
            }

            override fun onSeatsChanged(seats: Int) {
                // The result arrives on guestCountAction; success leaves this screen by popping
                // the back stack.
                viewModel.setGuestCount(seats)
            }

            override fun onCourseAction() {
                // The course and menu callbacks pass straight to the view model with no
                // confirmation dialog.
                viewModel.createOrder()
            }

            override fun onCourseSelected(course: Int) {
                viewModel.deleteEntry(course)
            }

            override fun onMenuAction() {
                viewModel.closeOrder()
            }

        })
        // The provider is scoped to this fragment, so the same OrderActionViewModel is returned
        // after a configuration change while the fragment stays on the back stack.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(OrderActionViewModel::class.java)
    }

    /**
     * Picks a dialog by item type, checked in this order: an OrderItem3 sold by weight gets price
     * and weight fields, any other OrderItem3 or an OrderProduct gets a price field, and any other
     * type opens nothing. The dialog tag decides which branch of onRightInputSubmitted handles the
     * answer.
     */
    private fun showOrderItemDialog(orderItem: OrderItem2) {
        if (orderItem is OrderItem3 && orderItem.soldByWeight) {
            // The item id rides in the dialog's bundle under idOrderItem and comes back as
            // customExtras, since the dialog answer carries no other reference to the row.
            val extras = Bundle()
            extras.putString("idOrderItem", orderItem.id)
            // Field order matters: price is index 0 and weight index 1 in the value lists handed
            // to onRightInputSubmitted. With showValue false, the current value shows only as a
            // hint, so submitting a blank field keeps the old value. The validator accepts blank,
            // "12" or "12.50" but rejects "12.", ".5" and "12,50".
            InputDialog.newInstance(
                    title = orderItem.description,
                    inputList = arrayOf(
                            InputDialog.Input(
                                    label = getString(R.string.PriceLabel),
                                    value = PriceFormatter.formatPrice(orderItem.currency, orderItem.price),
                                    showValue = false,
                                    hint = PriceFormatter.formatPrice(orderItem.currency, orderItem.price),
                                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                    validator = InputDialog.Validator("^\\s*(\\d+(\\.\\d+)?)?\\s*$", getString(R.string.InvalidPrice))
                            ),
                            InputDialog.Input(
                                    label = getString(R.string.WeightLabel),
                                    value = orderItem.weight?.let { WeightFormatter.formatWeight(it) }
                                            ?: "",
                                    showValue = false,
                                    hint = orderItem.weight?.let { WeightFormatter.formatWeight(it) }
                                            ?: "",
                                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                    validator = InputDialog.Validator("^\\s*(\\d+(\\.\\d+)?)?\\s*$", getString(R.string.InvalidWeight))
                            )
                    ),
                    leftAction = InputDialog.Action(getString(R.string.Cancel), false),
                    rightAction = InputDialog.Action(getString(R.string.Ok), true),
                    showKeyboard = true,
                    cancelable = true,
                    bundle = extras
            ).show(childFragmentManager, "OrderItemPriceAndWeightDialog")
        } else if (orderItem is OrderItem3) {
            // Same price field as above. The tag OrderItemPriceDialog is shared with the
            // OrderProduct branch, so both answers go to updatePrice rather than
            // updateEntryDiscount.
            val extras = Bundle()
            extras.putString("idOrderItem", orderItem.id)
            InputDialog.newInstance(
                    title = orderItem.description,
                    inputList = arrayOf(
                            InputDialog.Input(
                                    label = getString(R.string.PriceLabel),
                                    value = PriceFormatter.formatPrice(orderItem.currency, orderItem.price),
                                    showValue = false,
                                    hint = PriceFormatter.formatPrice(orderItem.currency, orderItem.price),
                                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                    validator = InputDialog.Validator("^\\s*(\\d+(\\.\\d+)?)?\\s*$", getString(R.string.InvalidPrice))
                            )
                    ),
                    leftAction = InputDialog.Action(getString(R.string.Cancel), false),
                    rightAction = InputDialog.Action(getString(R.string.Ok), true),
                    showKeyboard = true,
                    cancelable = true,
                    bundle = extras
            ).show(childFragmentManager, "OrderItemPriceDialog")
        } else if (orderItem is OrderProduct) {
            // Uses the same tag and extras key as the OrderItem3 price dialog, so
            // onRightInputSubmitted cannot tell the two kinds apart and handles them identically.
            val extras = Bundle()
            extras.putString("idOrderItem", orderItem.id)
            InputDialog.newInstance(
                    title = orderItem.description,
                    inputList = arrayOf(
                            InputDialog.Input(
                                    label = getString(R.string.PriceLabel),
                                    value = PriceFormatter.formatPrice(orderItem.currency, orderItem.price),
                                    showValue = false,
                                    hint = PriceFormatter.formatPrice(orderItem.currency, orderItem.price),
                                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                    validator = InputDialog.Validator("^\\s*(\\d+(\\.\\d+)?)?\\s*$", getString(R.string.InvalidPrice))
                            )
                    ),
                    leftAction = InputDialog.Action(getString(R.string.Cancel), false),
                    rightAction = InputDialog.Action(getString(R.string.Ok), true),
                    showKeyboard = true,
                    cancelable = true,
                    bundle = extras
            ).show(childFragmentManager, "OrderItemPriceDialog")
        }
    }

    /**
     * Called from onActivityCreated, the order and orderOpen observers (with true) and
     * onOrderTagChanged (with false). The flag only controls whether the tags child fragment is
     * replaced; selectedTags itself is never cleared here. After the toolbar and buttons are
     * updated, the adapter rebuilds its rows from the order and selectedTags.
     */
    private fun renderOrder(resetSelectedTags: Boolean) {
        // Get order and open status from view model
        val order = viewModel.order.value
        // orderOpen is compared with == true below, so a null value is treated the same as a
        // closed order.
        val orderOpen = viewModel.orderOpen.value

        // With no order loaded, nothing is drawn and the summary group keeps its layout
        // visibility, so early calls before the first load are harmless.
        if (order != null) {

            // Summary view
            requireView().findViewById<Group>(R.id.summaryGroup).visibility = View.VISIBLE

            // The title string is filled with the order name, the currency symbol and the
            // formatted total, in that order.
            requireView().findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.TableWithNameAndAmount,
                    order.name, order.currency.symbol2(), PriceFormatter.formatPrice(order.currency, order.amount))

            // Show order tags fragment
            if (resetSelectedTags && orderOpen == true && order.orderTags != null && order.orderTags?.isNotEmpty() == true) {
                // replace keeps a single child under ORDER_TAGS_FRAGMENT across repeated renders;
                // commit is asynchronous, so the new fragment is not attached until the
                // transaction runs.
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.orderTagsFragment, OrderTagsFragment(true),
                        "ORDER_TAGS_FRAGMENT").commit()
            }

            // Update edit button
            if (hasFlag(order.notSyncUpdateFlag, Bill.FLAG_BILL_COVER_CHARGE_UPDATE) || hasFlag(order.notSyncUpdateFlag, Bill.FLAG_BILL_SALES_MODE) || hasFlag(order.notSyncUpdateFlag, Bill.FLAG_BILL_TABLE) || hasFlag(order.notSyncUpdateFlag, Bill.FLAG_BILL_SEATS) || hasFlag(order.notSyncUpdateFlag, Bill.FLAG_BILL_NOTE) || hasFlag(order.notSyncUpdateFlag, Bill.FLAG_BILL_ITEMS)) {
                // The icon is tinted with the accent colour when any of the six bill flags is set
                // in notSyncUpdateFlag, marking changes not yet sent, and with colorInverse
                // otherwise. findItem works only because onViewCreated inflated the toolbar menu
                // before any render.
                val actionMenu = ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_white_24dp)!!
                DrawableCompat.setTint(actionMenu, requireContext().resolveThemeColor(R.attr.colorAccent))
                requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_edit).icon = actionMenu
            } else {
                val actionMenu = ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_white_24dp)!!
                DrawableCompat.setTint(actionMenu, requireContext().resolveThemeColor(R.attr.colorInverse))
                requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_edit).icon = actionMenu
            }

            // Leave table button
            when (order.status) {
                // The leave-table button is shown only while the table waits for its first order;
                // every other status hides it with GONE, so it takes no layout space.
                Bill.TableStatus.WAITING_FOR_ORDER -> {
                    requireView().findViewById<Button>(R.id.leaveTableButton).visibility = View.VISIBLE
                }
                else -> {
                    requireView().findViewById<Button>(R.id.leaveTableButton).visibility = View.GONE
                }
            }

            // Update order items
            orderItemAdapter.buildItems(order, selectedTags)
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =

            inflater.inflate(R.layout.fragment_order_summary, container, false)

    /**
     * Wires buttons and registers every observer against viewLifecycleOwner, so they detach when
     * the view is destroyed and are added again if the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onSessionExpired() }
        // The menu must be inflated here because renderOrder looks up menu_edit to set its icon,
        // and every render happens after this point.
        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_order_summary)
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { menu ->
            when (menu.itemId) {
                // false is the setup argument for editing an existing order, as opposed to the
                // true used for the initial setup in onCreate.
                R.id.menu_edit -> {
                    findNavController()
                            .navigateSafely(OrderDirections.actionGoToScreenOrderSetup(false))
                    true
                }
                else -> false
            }
        }

        // Setup list of item
        val separatorCheckout = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the separator drawable cannot be loaded, since
        // DividerItemDecoration needs a drawable to measure.
        val separatorCheckoutDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!
        separatorCheckout.setDrawable(separatorCheckoutDrawable)
        // StickyLayoutManager is given the same adapter instance that is set as the list adapter
        // below, so both read one item list.
        requireView().findViewById<RecyclerView>(R.id.orderItemList).layoutManager = StickyLayoutManager(context, orderItemAdapter)
        // Fixed size tells the RecyclerView that adapter changes never change its own dimensions,
        // so updates skip a full layout request.
        requireView().findViewById<RecyclerView>(R.id.orderItemList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.orderItemList).addItemDecoration(separatorCheckout)
        requireView().findViewById<RecyclerView>(R.id.orderItemList).adapter = orderItemAdapter
        // The adapter supplies its own touch callback, so swipe and drag gestures end in the
        // adapter listener methods above.
        ItemTouchHelper(orderItemAdapter.touchCallback).attachToRecyclerView(requireView().findViewById(R.id.orderItemList))

        // Setup send button
        requireView().findViewById<Button>(R.id.sendButton).setOnClickListener {
            // Progress and result arrive on sendOrderAction: the overlay shows while it runs and
            // success pops this screen.
            viewModel.sendOrder()
        }

        // Setup edit button
        requireView().findViewById<Button>(R.id.compileButton).setOnClickListener {
            findNavController()
                    .navigateSafely(OrderDirections.actionGoToScreenOrderCompile())
        }

        // Setup utils button
        requireView().findViewById<ImageButton>(R.id.utilsButton).setOnClickListener {

            // Each action id below is the string onActionSelected switches on for tag
            // OptionsActionDialog. The third constructor argument is true for every entry except
            // Cancel.
            val title = getString(R.string.OrderUtils)
            val actions = mutableListOf<MessageMultiActionDialog.Action>()

            val actionBillId = "viewBill"
            val actionBillName = getString(R.string.UtilityViewBill)
            actions.add(MessageMultiActionDialog.Action(actionBillId, actionBillName, true))

            val actionPrintRequestId = "printPreBill"
            val actionPrintRequestName = getString(R.string.UtilityPrintPreBill)
            actions.add(MessageMultiActionDialog.Action(actionPrintRequestId, actionPrintRequestName, true))

            val actionSaveId = "save_order"
            val actionSaveName = getString(R.string.UtilitySaveOrder)
            actions.add(MessageMultiActionDialog.Action(actionSaveId, actionSaveName, true))

            val order = viewModel.order.value
            // Moving is offered only when the order has a table; orders without one never show the
            // option.
            if (order?.table != null) {
                val actionMoveId = "moveOrder"
                val actionMoveName = getString(R.string.UtilityMoveOrder)
                actions.add(MessageMultiActionDialog.Action(actionMoveId, actionMoveName, true))
            }

            val actionReprintOrderTicketId = "reprintOrderTicket"
            val actionReprintOrderTicketName = getString(R.string.UtilityReprintOrderTicket)
            actions.add(MessageMultiActionDialog.Action(actionReprintOrderTicketId, actionReprintOrderTicketName, true))

            val actionPayId = "pay_order"
            val actionPayName = getString(R.string.UtilityPayOrder)
            actions.add(MessageMultiActionDialog.Action(actionPayId, actionPayName, true))

            val actionCancelId = "cancel"
            val actionCancelName = getString(R.string.Cancel)
            actions.add(MessageMultiActionDialog.Action(actionCancelId, actionCancelName, false))

            // Picking an entry calls onActionSelected with this tag and the chosen id; Cancel's id
            // "cancel" matches no branch there, so it does nothing.
            MessageMultiActionDialog.newInstance(
                    title = title,
                    actionList = actions.toTypedArray(),
                    cancelable = true
            ).show(childFragmentManager, "OptionsActionDialog")

        }

        // Setup leave table button
        requireView().findViewById<Button>(R.id.leaveTableButton).setOnClickListener {

            // Show warning dialog
            MessageDoubleActionDialog.newInstance(
                    title = getString(R.string.Attention),
                    message = getString(R.string.WarningLeaveTable),
                    leftAction = getString(R.string.No),
                    rightAction = getString(R.string.Yes),
                    cancelable = true
            ).show(childFragmentManager, "WarningLeaveTableDialog")

        }

        // Re-renders with a full reset on each order update and then applies the first of the
        // order's tags to the view model, so tag state is set again after every reload.
        viewModel.order.observe(viewLifecycleOwner) { order ->

            // Render order
            renderOrder(true)

            // Load first tag
            if (!order.orderTags.isNullOrEmpty()) {
                // The non-null assertion holds because isNullOrEmpty was checked just above.
                val orderTag = order.orderTags!!.first()
                viewModel.applyOrderTag(OrderCompileViewModel.CurrentOrderTag(orderTag, false))
            }
        }

        // The open flag changes the tags-fragment condition in renderOrder, so any change triggers
        // a full render.
        viewModel.orderOpen.observe(viewLifecycleOwner) {

            // Render order
            renderOrder(true)

        }

        // Success leaves the screen, and Loading shows the overlay. On an ApiException the
        // branches below select a dialog by errorCode, and other errors hide the overlay and show
        // a generic error.
        viewModel.sendOrderAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is Result.Success -> findNavController().popBackStack()
                is Result.Loading -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                is Result.Error -> {
                    if (action.throwable is ApiException) {
                        when ((action.throwable).apiError.errorCode) {
                            // The overlay stays up behind this non-cancelable dialog; its OK
                            // arrives in onActionSelected as ErrorOrderInPaymentDialog and calls
                            // printOrder, whose success pops the screen. The order read below must
                            // be loaded, or the assertion throws.
                            156 -> {

                                // Order in payment
                                val order = viewModel.order.value!!
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderInPayment, order.name),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorOrderInPaymentDialog")

                            }
                            // Handled like code 156 but with the closed-order message; OK leads to
                            // printOrder through ErrorOrderClosedDialog.
                            155 -> {

                                // Order closed
                                val order = viewModel.order.value!!
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderClosed, order.name),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorOrderClosedDialog")

                            }
                            // Delegates to the base class's session dialog and leaves the overlay
                            // as it is.
                            401 -> {

                                // Session expired
                                showSessionExpiredDialog()

                            }
                            // This code leaves the screen with no message.
                            153 -> findNavController().popBackStack()
                            else -> {
                                // Unlisted API codes fall back to the generic error after hiding
                                // the overlay.
                                requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                                showError(action.throwable)
                            }
                        }
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                        showError(action.throwable)
                    }
                }
            }
        }

        // For a success, input holds the string passed to performAction, and it picks what happens
        // next. The overlay is not hidden on success because each branch either leaves or starts
        // another request.
        viewModel.orderActionState.observe(viewLifecycleOwner) { action ->
            when (action) {
                is Result.Success -> {

                    // The cast fails for a non-String input, so performAction callers must pass
                    // one of these strings.
                    when (action.input as String) {
                        "actionBack" -> findNavController().popBackStack()
                        "actionGoToPay" -> viewModel.refreshOrder()
                        "actionMoveOrder" -> {
                            // The order is read again at this point, so moving uses the id after
                            // saving; if it is null, nothing happens.
                            val order = viewModel.order.value
                            order?.let {
                                findNavController()
                                        .navigateSafely(OrderDirections.actionGoToScreenMoveOrder(it.id))
                            }
                        }
                    }

                }
                is Result.Loading -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                is Result.Error -> {
                    requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                    showError(action.throwable)
                }
            }
        }

        // printOrder is the call behind the leave-order and error dialogs, so its success always
        // closes this screen.
        viewModel.printAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is Result.Success -> findNavController().popBackStack()
                is Result.Loading -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                is Result.Error -> {
                    requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                    showError(action.throwable)
                }
            }
        }

        // Mirrors the send handler except that code 154 gets its own message and no code pops the
        // screen silently.
        viewModel.guestCountAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is Result.Success -> findNavController().popBackStack()
                is Result.Loading -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                is Result.Error -> {
                    if (action.throwable is ApiException) {
                        when ((action.throwable).apiError.errorCode) {
                            156 -> {

                                // Order in payment
                                val order = viewModel.order.value!!
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderInPayment, order.name),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorOrderInPaymentDialog")

                            }
                            // Shows the not-found message without reading the order, so it works
                            // even if the order is null; OK leads to printOrder.
                            154 -> {

                                // Order not found
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderNotFound),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorOrderNotFoundDialog")

                            }
                            401 -> {

                                // Session expired
                                showSessionExpiredDialog()

                            }
                            else -> {
                                requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                                showError(action.throwable)
                            }
                        }
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                        showError(action.throwable)
                    }
                }
            }
        }

        // Same handling as guest count; in the 154 branch the order is read with an assertion even
        // though the message does not use it, so a null order throws here.
        viewModel.deleteAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is Result.Success -> findNavController().popBackStack()
                is Result.Loading -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                is Result.Error -> {
                    if (action.throwable is ApiException) {
                        when ((action.throwable).apiError.errorCode) {
                            156 -> {

                                // Order in payment
                                val order = viewModel.order.value!!
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderInPayment, order.name),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorOrderInPaymentDialog")

                            }
                            154 -> {

                                // Order not found
                                val order = viewModel.order.value!!
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderNotFound),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorOrderNotFoundDialog")

                            }
                            401 -> {

                                // Session expired
                                showSessionExpiredDialog()

                            }
                            else -> {
                                requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                                showError(action.throwable)
                            }
                        }
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                        showError(action.throwable)
                    }
                }
            }
        }

        // Handles the results of the pay request, started from the printPreBill utility entry:
        // codes 156 and 155 open their dialogs, as in the send handler.
        viewModel.paymentAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is Result.Success -> findNavController().popBackStack()
                is Result.Loading -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                is Result.Error -> {
                    if (action.throwable is ApiException) {
                        when ((action.throwable).apiError.errorCode) {
                            156 -> {

                                // Order in payment
                                val order = viewModel.order.value!!
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderInPayment, order.name),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorOrderInPaymentDialog")

                            }
                            155 -> {

                                // Order closed
                                val order = viewModel.order.value!!
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderClosed, order.name),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorOrderClosedDialog")

                            }
                            401 -> {

                                // Session expired
                                showSessionExpiredDialog()

                            }
                            else -> {
                                requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                                showError(action.throwable)
                            }
                        }
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                        showError(action.throwable)
                    }
                }
            }
        }

        // Unlike the other actions, success here only hides the overlay and keeps the screen open.
        viewModel.splitAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is Result.Success -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                is Result.Loading -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                is Result.Error -> {
                    if (action.throwable is ApiException) {
                        when ((action.throwable).apiError.errorCode) {
                            154 -> {

                                // Order not found
                                val order = viewModel.order.value!!
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorOrderNotFound),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorOrderNotFoundDialog")

                            }
                            401 -> {

                                // Session expired
                                showSessionExpiredDialog()

                            }
                            else -> {
                                requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                                showError(action.throwable)
                            }
                        }
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                        showError(action.throwable)
                    }
                }
            }
        }

        // Leaving the table via the warning dialog's Yes ends here; success pops the screen.
        viewModel.cancelAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is Result.Success -> findNavController().popBackStack()
                is Result.Loading -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                is Result.Error -> {
                    if (action.throwable is ApiException) {
                        when ((action.throwable).apiError.errorCode) {
                            // For this code, OK on the not-empty dialog arrives as
                            // ErrorLeaveTableNotEmptyDialog and pops the screen.
                            210 -> {

                                // Table not empty
                                MessageActionDialog.newInstance(
                                        title = getString(R.string.Attention),
                                        message = getString(R.string.ErrorLeaveTableNotEmpty),
                                        action = getString(R.string.Ok),
                                        cancelable = false
                                ).show(childFragmentManager, "ErrorLeaveTableNotEmptyDialog")

                            }
                            401 -> {

                                // Session expired
                                showSessionExpiredDialog()

                            }
                            else -> {
                                requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                                showError(action.throwable)
                            }
                        }
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                        showError(action.throwable)
                    }
                }
            }
        }

        // The following actions report only errors; success needs no handling in this fragment.
        viewModel.newOrderAction.observe(viewLifecycleOwner) {
            if (it is Result.Error) {
                showError(it.throwable)
            }
        }

        viewModel.clearOrderAction.observe(viewLifecycleOwner) {
            if (it is Result.Error) {
                showError(it.throwable)
            }
        }

        // Stock exceptions turn into confirmation dialogs that repeat addEntry with false, and
        // other errors show the generic message.
        viewModel.addEntryAction.observe(viewLifecycleOwner) {
            if (it is Result.Error) {
                when (it.throwable) {
                    is StockStatusLevelWarningException -> {
                        // For this action the input is the item id passed to addEntry.
                        val item = it.input as String

                        // Show dialog
                        val extras = Bundle()
                        extras.putString("idOrderItem", item)
                        // Single-button warning: OK arrives in onActionSelected as
                        // IncQuantityWarningItemStockDialog and repeats addEntry for the id in
                        // extras.
                        MessageActionDialog.newInstance(
                                title = getString(R.string.ItemStockTitle),
                                message = getString(R.string.ItemStockWarning),
                                action = getString(R.string.Ok),
                                cancelable = false,
                                extras = extras
                        ).show(childFragmentManager, "IncQuantityWarningItemStockDialog")
                    }
                    is StockStatusLevelEmptyException -> {
                        val item = it.input as String
                        // The empty-stock status supplies incoming and outgoing quantities,
                        // formatted into the message in that order.
                        val status = it.throwable.stockStatus

                        // Show dialog
                        val extras = Bundle()
                        extras.putString("idOrderItem", item)
                        // Yes arrives in onRightAction and repeats addEntry with false; No matches
                        // no tag in onLeftAction, so the entry is dropped.
                        MessageDoubleActionDialog.newInstance(
                                title = getString(R.string.ItemStockTitle),
                                message = getString(R.string.ItemStockEmptyInOut, QuantityFormatter.formatQuantity(status.incomingQuantity), QuantityFormatter.formatQuantity(status.outgoingQuantity)),
                                leftAction = getString(R.string.No),
                                rightAction = getString(R.string.Yes),
                                cancelable = false,
                                extras = extras
                        ).show(childFragmentManager, "IncQuantityWarningItemStockEmptyInOutDialog")
                    }
                    else -> {
                        showError(it.throwable)
                    }
                }
            }
        }

        viewModel.removeEntryAction.observe(viewLifecycleOwner) {
            if (it is Result.Error) {
                showError(it.throwable)
            }
        }

        viewModel.editEntryAction.observe(viewLifecycleOwner) {
            if (it is Result.Error) {
                // Rebinding every row redraws the list from the adapter's current items before the
                // error appears.
                orderItemAdapter.notifyDataSetChanged()
                showError(it.throwable)
            }
        }

        viewModel.updatePriceAction.observe(viewLifecycleOwner) {
            if (it is Result.Error) {
                showError(it.throwable)
            }
        }

        // Same stock dialogs as for addEntry, but the retry must also carry the price and weight,
        // so these go into the extras too.
        viewModel.updateEntryPriceAction.observe(viewLifecycleOwner) {
            if (it is Result.Error) {
                when (it.throwable) {
                    is StockStatusLevelWarningException -> {
                        @Suppress("UNCHECKED_CAST")
                        val inputs = it.input as Array<Any>
                        val item = inputs[0] as String
                        val price = inputs[1] as BigDecimal
                        val weight = inputs[2] as BigDecimal

                        // Show dialog
                        val extras = Bundle()
                        extras.putString("idOrderItem", item)
                        // BigDecimal is Serializable, so it can go into the Bundle and be read
                        // back with getSerializable in the dialog handlers.
                        extras.putSerializable("price", price)
                        extras.putSerializable("weight", weight)
                        MessageActionDialog.newInstance(
                                title = getString(R.string.ItemStockTitle),
                                message = getString(R.string.ItemStockWarning),
                                action = getString(R.string.Ok),
                                cancelable = false,
                                extras = extras
                        ).show(childFragmentManager, "UpdatePriceWeightWarningItemStockDialog")
                    }
                    is StockStatusLevelEmptyException -> {
                        @Suppress("UNCHECKED_CAST")
                        val inputs = it.input as Array<Any>
                        val item = inputs[0] as String
                        val price = inputs[1] as BigDecimal
                        val weight = inputs[2] as BigDecimal
                        val status = it.throwable.stockStatus

                        // Show dialog
                        val extras = Bundle()
                        extras.putString("idOrderItem", item)
                        extras.putSerializable("price", price)
                        extras.putSerializable("weight", weight)
                        // Yes arrives in onRightAction and calls updateEntryDiscount with the
                        // stored id, price and weight and false.
                        MessageDoubleActionDialog.newInstance(
                                title = getString(R.string.ItemStockTitle),
                                message = getString(R.string.ItemStockEmptyInOut, QuantityFormatter.formatQuantity(status.incomingQuantity), QuantityFormatter.formatQuantity(status.outgoingQuantity)),
                                leftAction = getString(R.string.No),
                                rightAction = getString(R.string.Yes),
                                cancelable = false,
                                extras = extras
                        ).show(childFragmentManager, "UpdatePriceWeightWarningItemStockEmptyInOutDialog")
                    }
                    else -> {
                        showError(it.throwable)
                    }
                }
            }
        }

        // Selecting an OrderProduct from the list ends here, opening the menu compile screen on
        // success.
        viewModel.selectItemAction.observe(viewLifecycleOwner) { action ->

            if (action is Result.Success) {
                findNavController()
                        .navigateSafely(OrderDirections.actionGoToScreenMenuCompile())
            } else if (action is Result.Error) {
                showError(action.throwable)
            }

        }

        // Both the pay_order utility and the actionGoToPay state end here: a fresh order is loaded
        // before the pay screen opens.
        viewModel.refreshOrderAction.observe(viewLifecycleOwner) { action ->

            when (action) {
                is Result.Success -> {
                    requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                    findNavController()
                            .navigateSafely(OrderDirections.actionGoToScreenPay())
                }
                is Result.Loading -> requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                is Result.Error -> {
                    requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
                    showError(action.throwable)
                }
            }

        }

    }

    /**
     * Also bound to the toolbar navigation button, so back and session expiry follow the same
     * rules.
     */
    override fun onSessionExpired() {
        // Ignored while the loading overlay is visible, so the user cannot leave while a request
        // is running.
        if (requireView().findViewById<FrameLayout>(R.id.loadingLayout).visibility != View.VISIBLE) {
            val order = viewModel.order.value
            // An order without a table gets a leave warning whose Yes calls printOrder; a table
            // order with unsent flags gets a save prompt; otherwise, or with no order at all, the
            // screen simply pops.
            if (order != null && order.table == null) {
                MessageDoubleActionDialog.newInstance(
                        title = getString(R.string.Attention),
                        message = getString(R.string.WarningLeaveOrder),
                        leftAction = getString(R.string.No),
                        rightAction = getString(R.string.Yes),
                        cancelable = true
                ).show(childFragmentManager, "WarningLeaveOrderDialog")
            } else if (order != null && order.notSyncUpdateFlag != 0) {
                // No pops without saving, while Yes calls performAction with actionBack, which
                // pops once saving succeeds.
                MessageDoubleActionDialog.newInstance(
                        title = getString(R.string.Attention),
                        message = getString(R.string.SavePendingChanges),
                        leftAction = getString(R.string.No),
                        rightAction = getString(R.string.Yes),
                        cancelable = true
                ).show(childFragmentManager, "SavePendingChangesDialog")
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Called by OrderTagsFragment for each toggle; the list keeps the tags that are on, in the
     * order they were switched on.
     */
    override fun onOrderTagChanged(orderTag: OrderCompileViewModel.CurrentOrderTag) {
        if (orderTag.isActive) {
            selectedTags.add(orderTag.orderTag)
        } else {
            selectedTags.remove(orderTag.orderTag)
        }
        // Rendering with false keeps the tags fragment so its toggles are not reset by the change
        // they just made.
        renderOrder(false)
    }

    /**
     * Handles the utilities menu; ids match the Action ids built in onViewCreated, and answers
     * from any other multi-action dialog are ignored.
     */
    override fun onActionSelected(tag: String?, action: String, extras: Bundle?) {
        if (tag == "OptionsActionDialog") {
            when (action) {

                "viewBill" -> {
                    findNavController()
                            .navigateSafely(OrderDirections.actionGoToScreenBill())
                }

                "printPreBill" -> viewModel.payOrder()
                "reprintOrderTicket" -> viewModel.deleteOrderLock()
                "moveOrder" -> {
                    // With unsent changes the user is asked to save first; otherwise the move
                    // screen opens right away. A null order does nothing.
                    val order = viewModel.order.value
                    if (order != null) {
                        if (order.notSyncUpdateFlag != 0) {
                            MessageDoubleActionDialog.newInstance(
                                    title = getString(R.string.Attention),
                                    message = getString(R.string.SavePendingChangesBeforeMoveOrder),
                                    leftAction = getString(R.string.No),
                                    rightAction = getString(R.string.Yes),
                                    cancelable = true
                            ).show(childFragmentManager, "SavePendingChangesBeforeMoveOrderDialog")
                        } else {
                            // The order is read again here; a null value skips navigation.
                            val order1 = viewModel.order.value
                            order1?.let {
                                findNavController()
                                        .navigateSafely(OrderDirections.actionGoToScreenMoveOrder(it.id))
                            }
                        }
                    }
                }

                "pay_order" -> {
                    // Unsent changes only produce an informational dialog, and the user must save
                    // before paying; without them, refreshOrder leads to the pay screen.
                    val order = viewModel.order.value
                    if (order != null && order.notSyncUpdateFlag != 0) {
                        MessageActionDialog.newInstance(
                                title = getString(R.string.Attention),
                                message = getString(R.string.SavePendingChangesBeforePayOrder),
                                action = getString(R.string.Ok),
                                cancelable = true
                        ).show(childFragmentManager, "SavePendingChangesGoToPayDialog")
                    } else {
                        viewModel.refreshOrder()
                    }
                }

                "save_order" -> viewModel.resendOrder()

            }
        }
    }

    /**
     * Handles No answers: for pending changes the screen pops without saving, and before a move
     * the move screen opens anyway. Other tags need nothing on No.
     */
    override fun onLeftAction(tag: String?, extras: Bundle?) {
        when (tag) {
            "SavePendingChangesDialog" -> {
                findNavController()
                        .popBackStack()
            }
            "SavePendingChangesBeforeMoveOrderDialog" -> {
                val order = viewModel.order.value
                order?.let {
                    findNavController()
                            .navigateSafely(OrderDirections.actionGoToScreenMoveOrder(it.id))
                }
            }
        }
    }

    /**
     * Handles Yes answers. Each branch starts a view-model request whose observer decides what
     * happens on screen next.
     */
    override fun onRightAction(tag: String?, extras: Bundle?) {
        when (tag) {
            "WarningLeaveOrderDialog" -> {
                // printOrder's success on printAction pops this screen.
                viewModel.printOrder()
            }
            "SavePendingChangesDialog" -> {
                // The orderActionState observer maps actionBack to popping the screen once saving
                // succeeds.
                viewModel.performAction("actionBack")
            }
            "SavePendingChangesBeforeMoveOrderDialog" -> {
                // After saving, the orderActionState observer opens the move screen for the
                // current order id.
                viewModel.performAction("actionMoveOrder")
            }
            "WarningLeaveTableDialog" -> {

                // Leave table
                viewModel.cancelOrder()

            }
            "IncQuantityWarningItemStockEmptyInOutDialog" -> {
                // A missing bundle or id skips the retry without any message.
                extras?.let {
                    val item = it.getString("idOrderItem")
                    item?.let {
                        viewModel.addEntry(item, false)
                    }
                }
            }
            "UpdatePriceWeightWarningItemStockEmptyInOutDialog" -> {
                extras?.let {
                    // Price and weight are cast back from the values stored by the
                    // updateEntryPriceAction observer.
                    val price = it.getSerializable("price") as BigDecimal
                    val weight = it.getSerializable("weight") as BigDecimal
                    val item = it.getString("idOrderItem")
                    item?.let {
                        // false is the retry after the user accepts the empty-stock warning.
                        viewModel.updateEntryDiscount(item, price, weight, false)
                    }
                }
            }
        }
    }

    /**
     * Every InputDialog here has Cancel as its left button, so the values it reports are not used.
     */
    override fun onLeftInputSubmitted(tag: String?, oldValueList: List<String>, newValueList: List<String>, customExtras: Bundle?) {

    }

    /**
     * A blank field falls back to the old value. For example, leaving price blank and typing 0.350
     * as weight sends the previous price with weight 0.350.
     */
    override fun onRightInputSubmitted(tag: String?, oldValueList: List<String>, newValueList: List<String>, customExtras: Bundle?) {
        if (tag == "OrderItemPriceDialog") {
            // oldValueList[0] is expected to hold the price string passed as the field's value, so
            // BigDecimal must be able to parse it when the user leaves the field blank.
            val newPrice = if (newValueList[0].isEmpty()) oldValueList[0] else newValueList[0]
            val newPriceValue = BigDecimal(newPrice)
            customExtras?.let {
                val item = it.getString("idOrderItem")
                item?.let {
                    viewModel.updatePrice(item, newPriceValue)
                }
            }
        } else if (tag == "OrderItemPriceAndWeightDialog") {
            val newPrice = if (newValueList[0].isEmpty()) oldValueList[0] else newValueList[0]
            val newPriceValue = BigDecimal(newPrice)
            val newWeight = if (newValueList[1].isEmpty()) oldValueList[1] else newValueList[1]
            // Weight uses toBigDecimalOrNull, so an item with no stored weight, whose old value is
            // "", yields null when the field is left blank.
            val newWeightValue = newWeight.toBigDecimalOrNull()
            customExtras?.let {
                val item = it.getString("idOrderItem")
                item?.let {
                    // true marks the first attempt; stock dialogs repeat the call with false.
                    viewModel.updateEntryDiscount(item, newPriceValue, newWeightValue, true)
                }
            }
        }
    }

    /**
     * Single-button answers by dialog tag; tags not listed, including the weight-quantity notice,
     * go to the base class.
     */
    override fun onActionSelected(tag: String?, extras: Bundle?) {
        when (tag) {
            "ErrorLeaveTableNotEmptyDialog" -> {
                // OK on the table-not-empty message leaves the screen without another request.
                findNavController()
                        .popBackStack()
            }
            "IncQuantityWarningItemStockDialog" -> {
                // Repeats addEntry with false for the stored id, like the Yes of the empty-stock
                // dialog.
                extras?.let {
                    val item = it.getString("idOrderItem")
                    item?.let {
                        viewModel.addEntry(item, false)
                    }
                }
            }
            "UpdatePriceWeightWarningItemStockDialog" -> {
                // Repeats updateEntryDiscount with the stored id, price and weight and false.
                extras?.let {
                    val price = it.getSerializable("price") as BigDecimal
                    val weight = it.getSerializable("weight") as BigDecimal
                    val item = it.getString("idOrderItem")
                    item?.let {
                        viewModel.updateEntryDiscount(item, price, weight, false)
                    }
                }
            }
            "ErrorOrderClosedDialog" -> {
                // OK on each order-state error calls printOrder, whose success on printAction pops
                // the screen.
                viewModel.printOrder()
            }
            "ErrorOrderInPaymentDialog" -> {
                viewModel.printOrder()
            }
            "ErrorOrderNotFoundDialog" -> {
                viewModel.printOrder()
            }
            else -> super.onActionSelected(tag, extras)
        }
    }

    companion object

}
