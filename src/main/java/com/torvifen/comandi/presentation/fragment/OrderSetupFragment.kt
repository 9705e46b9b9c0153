/*
 * Builds the screen where a table's order is set up before opening, or where an open order's
 * settings are changed, and keeps it in sync with SetupOrderViewModel. onCreate reads
 * setupRequired from the navigation arguments and subscribes to the view model's live data.
 * Setup-state and current-order updates redraw the pickers and detail fields, while result streams
 * either show errors or drive navigation. User input (pickers, note, seat dialogs, PMS room
 * dialog, reservation dialog) is pushed back into the view model, so the screen is redrawn from
 * the view model rather than from local state. setupRequired picks between the open buttons and
 * the confirm button, and sets where back navigation goes.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ReservationAnswerAdapter
import app.fenlevia.error.ApiException
import com.torvifen.comandi.R
import app.dialog.InputDialog
import app.dialog.MessageMultiActionDialog
import app.dialog.PmsRoomDialog
import app.format.IntFormatter
import app.format.PriceFormatter
import app.navigation2.OrderCompileDirections
import app.navigation2.OrderSetupFragmentArgs
import app.order.Bill
import app.order.PmsRoom
import app.order.SetupOrderUi
import state.Result
import state.TypedResult
import app.ui.fragments.SessionExpiryFragment
import app.util.formatStartDayAndTime
import app.util.hasFlag
import app.util.navigateSafely
import app.util.resolveThemeColor
import app.viewmodel.SetupOrderViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class OrderSetupFragment : SessionExpiryFragment(), InputDialog.Listener,
    MessageMultiActionDialog.Listener, PmsRoomDialog.Listener {

    /**
     * Only assigned inside onCreate when arguments are present; every later handler reads it
     * without checking.
     */
    private lateinit var viewModel: SetupOrderViewModel
    /**
     * True when the order is being set up before opening. It shows the open buttons, enables the
     * reservation prompt and the seat prompt, and turns off the highlighting of unsaved fields.
     */
    private var setupRequired: Boolean = false
    /**
     * Formats the order's opening time as hours and minutes in 24-hour style, using the device
     * locale.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Opens the order straight away unless the table carries a reservation (table.category) during
     * setup. In that case it asks the user whether to use it, and the answer comes back through
     * onActionSelected. withOrder is encoded into the action ids so that the answer keeps track of
     * which button started the flow.
     */
    private fun confirmOpen(withOrder: Boolean) {
        val openOrder = viewModel.getCurrentOrder().value

        val reservations = openOrder?.table?.category
        if (reservations != null && setupRequired) {
            val dialogTitle = getString(R.string.OpenOrderWithReservationDialogTitle)
            // The dialog message joins the name, the guest count (a null count shows as "0") and
            // the start day/time, separated by " - ".
            val reservationName = buildString {
                append(reservations.name)
                append(" - ")
                val guests = reservations.guests?.toString() ?: "0"
                append(getString(R.string.ReservationGuests, guests))
                append(" - ")
                append(reservations.formatStartDayAndTime())
            }
            val actions = mutableListOf<MessageMultiActionDialog.Action>()
            actions.add(
                MessageMultiActionDialog.Action(
                    id = (if (withOrder) "openWithReservationOrder" else "openWithReservationOpen"),
                    text = getString(R.string.Yes),
                    main = true
                )
            )
            actions.add(
                MessageMultiActionDialog.Action(
                    (if (withOrder) "openWithoutReservationOrder" else "openWithoutReservationOpen"),
                    getString(R.string.No),
                    true
                )
            )
            // "cancel" matches no branch in onActionSelected, so choosing it closes the dialog and
            // nothing else happens.
            actions.add(MessageMultiActionDialog.Action("cancel", getString(R.string.Cancel), false))
            MessageMultiActionDialog.newInstance(
                dialogTitle,
                reservationName,
                actions.toTypedArray(),
                true
            ).show(childFragmentManager, "OpenOrderReservationActionDialog")
        } else {
            viewModel.openOrder(withOrder)
        }
    }

    /**
     * Shows a one-field seat dialog prefilled with numberOfSeats. The dialog tag tells
     * onLeftInputSubmitted and onRightInputSubmitted which flow the answer belongs to. In the
     * reservation flow the left button is Cancel, otherwise it is Ok.
     */
    private fun askSeatNumber(numberOfSeats: Int, fromReservation: Boolean) {
        InputDialog.newInstance(
            title = getString(R.string.Seats),
            inputList = arrayOf(
                InputDialog.Input(
                    label = getString(R.string.InsertSeatsNumber),
                    value = numberOfSeats.toString(),
                    showValue = true,
                    hint = numberOfSeats.toString(),
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    validator = InputDialog.Validator(
                        "^\\s*\\d*\\s*\$",
                        getString(R.string.InvalidSeatsNumber)
                    )
                )
            ),
            leftAction = InputDialog.Action(if (fromReservation) getString(R.string.Cancel) else getString(R.string.Ok), true),
            rightAction = InputDialog.Action(getString(R.string.Order), true),
            cancelable = true,
            showKeyboard = false
        ).show(
            childFragmentManager,
            if (fromReservation) "AskSeatNumberDialogReservation" else "AskSeatNumberDialog"
        )
    }

    /**
     * Gives the theme's highlight colour for a changed field, or 0, which is a fully transparent
     * colour int and so clears any earlier highlight.
     */
    private fun resolveUpdatedColor(updated: Boolean): Int {
        return if (updated) {
            requireContext().resolveThemeColor(R.attr.colorOrderItemUpdated)
        } else {
            0
        }
    }

    /**
     * Fills the sales-mode and cover-charge pickers from the setup state and wires their
     * listeners. It runs on fragment start and again on every setup-state emission, and returns
     * early while no state exists. It must run before updateOrderDetails sets picker values,
     * because NumberPicker limits values to the current min/max range.
     */
    private fun setupPickers() {
        val state = viewModel.getSetupOrderState().value ?: return
        with(requireView()) {
            findViewById<View>(R.id.groupSetup).visibility = View.VISIBLE

            findViewById<View>(R.id.groupPms).visibility =
                if (state.pmsEnabled) View.VISIBLE else View.GONE

            with(findViewById<NumberPicker>(R.id.salesModePicker)) {
                // displayedValues has one more entry than the list (the empty entry at index 0),
                // which matches the value range 0..size set below. For example, three sales modes
                // give entries 0..3.
                displayedValues =
                    listOf<String?>(getString(R.string.empty_value)).plus(
                        state.salesModeList.map {
                            it.description
                        }
                    ).toTypedArray()
                setOnValueChangedListener { picker, oldVal, newVal ->
                    onTableSelected(state, picker, oldVal, newVal)
                }
                wrapSelectorWheel = false
                minValue = 0
                maxValue = state.salesModeList.size
            }
            with(findViewById<NumberPicker>(R.id.coverChargePicker)) {
                displayedValues =
                    listOf<String?>(getString(R.string.empty_value)).plus(
                        state.coverChargeList.map {
                            it.description
                        }
                    ).toTypedArray()
                setOnValueChangedListener { picker, oldVal, newVal ->
                    onCoverChargeSelected(state, picker, oldVal, newVal)
                }
                wrapSelectorWheel = false
                minValue = 0
                maxValue = state.coverChargeList.size
            }
            // Seats are limited to 0..1000. The start value 0 is replaced by the order's seatsBusy
            // in updateOrderDetails.
            with(findViewById<NumberPicker>(R.id.seatsPicker)) {
                setOnValueChangedListener { picker, oldVal, newVal ->
                    onSeatsChanged(picker, oldVal, newVal)
                }
                wrapSelectorWheel = false
                minValue = 0
                maxValue = 1000
                value = 0
            }

            // During setup with no upcoming reservation, the seat dialog opens at once with 0 as
            // the default, if the setup state asks for a seat number.
            if (!state.nextReservationPresent && setupRequired) {
                if (state.askSeatsNumber) {
                    askSeatNumber(0, false)
                }
            }
        }
    }

    /**
     * Redraws every detail field from the current order and the setup state, and does nothing
     * until both are loaded. It is called on fragment start, on setup-state, order and
     * course-result emissions, so it must stay idempotent apart from the note, which is filled
     * only once.
     */
    private fun updateOrderDetails() {
        val state = viewModel.getSetupOrderState().value
        val order = viewModel.getCurrentOrder().value
        if (state != null && order != null) {
            val rootView = requireView()
            rootView.findViewById<Toolbar>(R.id.toolbar).title =
                getString(R.string.TableWithName, order.name)
            rootView.findViewById<TextView>(R.id.txtWaiter).text = order.user?.username
            rootView.findViewById<TextView>(R.id.txtOpeningTime).text =
                order.openingTime?.let { timeFormat.format(it) } ?: ""
            rootView.findViewById<TextView>(R.id.txtSalesMode).text =
                order.salesMode?.description ?: getString(R.string.empty_value)
            val coverCharge = order.coverCharge
            // Shows the cover charge as "description (symbol formatted-price)", or the empty
            // placeholder when the order has none.
            rootView.findViewById<TextView>(R.id.txtCoverCharge).text =
                coverCharge?.let {
                    it.description + " (" + order.currency.symbol2() + " " +
                            PriceFormatter.formatPrice(order.currency, it.price) + ")"
                } ?: getString(R.string.empty_value)
            rootView.findViewById<TextView>(R.id.txtSeats).text = IntFormatter.toText(order.seatsBusy)

            // Fill the note only once, so that user edits are not overwritten
            val edtNote = rootView.findViewById<EditText>(R.id.edtNote)
            // Setting the text here also fires the note TextWatcher, which sends the same text
            // back to viewModel.setNote.
            if (edtNote.text.isEmpty()) {
                if (!(order.note ?: "").isBlank()) {
                    edtNote.setText(order.note)
                }
            }

            // Index 0 of each picker is the empty entry
            rootView.findViewById<NumberPicker>(R.id.salesModePicker).value =
                state.salesModeList.indexOfFirst { it.id == order.salesMode?.id } + 1
            rootView.findViewById<NumberPicker>(R.id.coverChargePicker).value =
                state.coverChargeList.indexOfFirst { it.id == order.coverCharge?.id } + 1
            rootView.findViewById<NumberPicker>(R.id.seatsPicker).value = order.seatsBusy

            // The reservation block shows for either the order's own reservation or the table's
            // upcoming one (table.category).
            val hasReservation = order.reservation != null || order.table?.category != null
            val reservationTitle = rootView.findViewById<TextView>(R.id.txtReservationTitle)
            reservationTitle.visibility = if (hasReservation) View.VISIBLE else View.GONE
            val reservationDate = rootView.findViewById<TextView>(R.id.txtReservationDate)
            reservationDate.visibility = if (hasReservation) View.VISIBLE else View.GONE

            // The order's own reservation is preferred. The table's upcoming reservation is used
            // only when the order has none.
            val reservation = order.reservation ?: order.table?.category
            if (reservation != null) {
                reservationDate.text = reservation.formatStartDayAndTime()
                // The contact is appended only when it has visible text, giving "name - contact".
                if (reservation.contact.isNullOrBlank()) {
                    rootView.findViewById<TextView>(R.id.txtReservationName).text =
                        getString(R.string.ReservationName, reservation.name)
                } else {
                    rootView.findViewById<TextView>(R.id.txtReservationName).text =
                        getString(R.string.ReservationName, reservation.name) + " - " +
                                getString(R.string.ReservationContact, reservation.contact)
                }
                rootView.findViewById<TextView>(R.id.txtReservationGuests).text =
                    getString(R.string.ReservationGuests, reservation.guests?.toString() ?: "0")
                if (reservation.note.isNullOrBlank()) {
                    rootView.findViewById<TextView>(R.id.txtReservationNote).visibility = View.GONE
                } else {
                    with(rootView.findViewById<TextView>(R.id.txtReservationNote)) {
                        visibility = View.VISIBLE
                        text = getString(R.string.ReservationNote, reservation.note)
                    }
                }
                // A new adapter and layout manager are attached on each redraw that has answers.
                // With no answers, both the list and its header are hidden.
                if (reservation.answers.isEmpty()) {
                    rootView.findViewById<RecyclerView>(R.id.rvReservationAnswers).visibility = View.GONE
                    rootView.findViewById<TextView>(R.id.txtReservationAnswers).visibility = View.GONE
                } else {
                    val answersView = rootView.findViewById<RecyclerView>(R.id.rvReservationAnswers)
                    answersView.visibility = View.VISIBLE
                    rootView.findViewById<TextView>(R.id.txtReservationAnswers).visibility = View.VISIBLE
                    val answersAdapter = ReservationAnswerAdapter()
                    answersAdapter.setItems(reservation.answers)
                    answersView.layoutManager = LinearLayoutManager(context)
                    answersView.adapter = answersAdapter
                }
                // The title tells the two sources apart: "Reservation" for the order's own
                // reservation, and "NextReservation" for the one taken from the table.
                if (order.reservation != null) {
                    reservationTitle.text = getString(R.string.Reservation)
                } else if (order.table?.category != null) {
                    reservationTitle.text = getString(R.string.NextReservation)
                }
            }

            rootView.findViewById<TextView>(R.id.txtPmsRoom).text =
                order.externalRoomId ?: getString(R.string.empty_value)

            // Highlight the fields that have been changed on the order
            if (!setupRequired) {
                // Each label is checked against its own bit in notSavedUpdateFlag. A set bit
                // highlights the label, and a clear bit resets it to transparent.
                rootView.findViewById<TextView>(R.id.lblSalesMode).setBackgroundColor(
                    resolveUpdatedColor(hasFlag(order.notSavedUpdateFlag, Bill.FLAG_BILL_SALES_MODE))
                )
                rootView.findViewById<TextView>(R.id.lblCoverCharge).setBackgroundColor(
                    resolveUpdatedColor(hasFlag(order.notSavedUpdateFlag, Bill.FLAG_BILL_COVER_CHARGE_UPDATE))
                )
                rootView.findViewById<TextView>(R.id.lblSeats).setBackgroundColor(
                    resolveUpdatedColor(hasFlag(order.notSavedUpdateFlag, Bill.FLAG_BILL_SEATS))
                )
                rootView.findViewById<TextView>(R.id.lblNote).setBackgroundColor(
                    resolveUpdatedColor(hasFlag(order.notSavedUpdateFlag, Bill.FLAG_BILL_NOTE))
                )
                rootView.findViewById<TextView>(R.id.lblPmsRoom).setBackgroundColor(
                    resolveUpdatedColor(hasFlag(order.notSavedUpdateFlag, Bill.FLAG_BILL_PMS))
                )
            }
        }
    }

    /**
     * Pickers are configured before details are filled, so that the picker ranges exist when
     * updateOrderDetails assigns their values.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupPickers()
        updateOrderDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, nothing here runs: setupRequired stays false and viewModel is never
        // assigned.
        arguments?.let { arguments ->
            setupRequired = OrderSetupFragmentArgs.fromBundle(arguments).setupRequired

            viewModel = ViewModelProvider(this, viewModelFactory).get(SetupOrderViewModel::class.java)
            // Starts loading the setup state. Its emission reaches onOpenTableInitChanged, which
            // builds the pickers.
            viewModel.loadSetupState()

            // Observers are tied to the fragment's lifecycle, not the view's. Each stream is
            // routed to a handler as named here. Most handlers only show errors, the course result
            // triggers a redraw, and the open and seat results drive navigation.
            viewModel.getSetupOrderState().observe(this) { onOpenTableInitChanged(it) }
            viewModel.getCurrentOrder().observe(this) { onOpenTableChanged(it) }
            viewModel.getNoteResult().observe(this) { onTableOpenState(it) }
            viewModel.getItemResult().observe(this) { onReservationState(it) }
            viewModel.getGuestResult().observe(this) { onPaymentState(it) }
            viewModel.getSeatResultLive().observe(this) { onBillState(it) }
            viewModel.getCourseResult().observe(this) { onRefreshState(it) }
            viewModel.getRoomResult().observe(this) { onOrderState(it) }

            viewModel.getOpenResult().observe(this) { onOrderCompileState(it) }
            viewModel.getSeatResult().observe(this) { onCompileState(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_order_setup, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar back arrow goes through onSessionExpired, so it uses the same
        // setupRequired-dependent back navigation.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { view ->
            onNavigateBackClick(view)
        }

        requireView().findViewById<EditText>(R.id.edtNote).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            // Each keystroke sends the full note text to the view model.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setNote(s.toString())
            }
        })

        // Tapping a label toggles its picker, and tapping the picker itself hides it again. The
        // same pattern is used for cover charge, seats and the reservation panel.
        requireView().findViewById<TextView>(R.id.lblSalesMode)
            .setOnClickListener { view -> toggleTablePicker(view) }

        requireView().findViewById<NumberPicker>(R.id.salesModePicker)
            .setOnClickListener { view -> hideTablePicker(view) }

        requireView().findViewById<TextView>(R.id.lblCoverCharge)
            .setOnClickListener { view -> toggleReservationPicker(view) }

        requireView().findViewById<NumberPicker>(R.id.coverChargePicker)
            .setOnClickListener { view -> hideReservationPicker(view) }

        requireView().findViewById<TextView>(R.id.lblSeats)
            .setOnClickListener { view -> toggleSeatsPicker(view) }

        requireView().findViewById<NumberPicker>(R.id.seatsPicker)
            .setOnClickListener { view -> hideSeatsPicker(view) }

        requireView().findViewById<TextView>(R.id.txtReservationTitle)
            .setOnClickListener { view -> toggleInfoPanel(view) }

        requireView().findViewById<LinearLayout>(R.id.layoutReservationDetails)
            .setOnClickListener { view -> hideInfoPanel(view) }

        requireView().findViewById<TextView>(R.id.lblPmsRoom)
            .setOnClickListener { view -> onPmsRoomClick(view) }
        // btnOpen calls confirmOpen(false) and btnOpenAndOrder calls confirmOpen(true).
        requireView().findViewById<Button>(R.id.btnOpen).setOnClickListener { view ->
            onOpenClick(view)
        }
        requireView().findViewById<Button>(R.id.btnOpenAndOrder).setOnClickListener { view ->
            onOpenAndOrderClick(view)
        }
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener { view ->
            onConfirmClick(view)
        }

        // During setup the open buttons are shown. When editing an open order, only the confirm
        // button group is visible.
        if (setupRequired) {
            requireView().findViewById<View>(R.id.groupOpenButtons).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.groupConfirmButtons).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.groupOpenButtons).visibility = View.GONE
            requireView().findViewById<View>(R.id.groupConfirmButtons).visibility = View.VISIBLE
        }
    }

    /**
     * During setup it pops back to the tables status screen, keeping that screen on the stack.
     * Otherwise it pops one entry. It is also used for normal exits after success, not only for
     * expired sessions.
     */
    override fun onSessionExpired() {
        if (setupRequired) {
            findNavController()
                .popBackStack(R.id.screen_tables_status, false)
        } else {
            findNavController()
                .popBackStack()
        }
    }

    /**
     * Right button (Order) of the seat dialog. A field that does not parse becomes 0 in the plain
     * flow. In the reservation flow it falls back to the prefilled value, so clearing a field
     * prefilled with "4" still sends 4. Both call updateSeats with true.
     */
    override fun onRightInputSubmitted(
        id: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        parameters: Bundle?
    ) {
        if (id == "AskSeatNumberDialog") {
            viewModel.updateSeats(newValueList[0].toIntOrNull() ?: 0, true)
        } else if (id == "AskSeatNumberDialogReservation") {
            viewModel.updateSeats(
                newValueList[0].toIntOrNull() ?: oldValueList[0].toIntOrNull() ?: 0,
                true
            )
        }
    }

    override fun onLeftInputSubmitted(
        id: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        parameters: Bundle?
    ) {
        // Left button: in the plain flow it is Ok and stores the seats without opening. In the
        // reservation flow it is Cancel and clears the reservation set in onActionSelected.
        if (id == "AskSeatNumberDialog") {
            viewModel.setSeats(newValueList[0].toIntOrNull() ?: 0)
        } else if (id == "AskSeatNumberDialogReservation") {
            viewModel.setCourse(null)
        }
    }

    /**
     * The first list entry built in onPmsRoomsState has the empty placeholder as its roomId, so
     * choosing it clears the room instead of assigning one.
     */
    override fun onRoomSelected(pmsRoom: PmsRoom) {
        if (pmsRoom.roomId == getString(R.string.empty_value)) {
            viewModel.setRoom(null)
        } else {
            viewModel.setRoom(pmsRoom)
        }
    }

    /**
     * Handles the reservation dialog from confirmOpen. Accepting stores the reservation and asks
     * for seats, prefilled with its guest count (for example 4 guests gives "4", and null gives
     * 0). Declining either asks for seats with default 0, when setup asks for seat numbers, or
     * opens the order directly with the matching withOrder value.
     */
    override fun onActionSelected(id: String?, action: String, parameters: Bundle?) {
        val currentOrder = viewModel.getCurrentOrder().value
        val reservation = currentOrder?.table?.category
        val shouldAskSeatsNumber =
            setupRequired &&
                    viewModel.getSetupOrderState().value?.askSeatsNumber == true

        if (id == "OpenOrderReservationActionDialog") {
            when (action) {
                "openWithReservationOrder" -> {
                    viewModel.setCourse(reservation)
                    askSeatNumber(reservation?.guests ?: 0, true)
                }
                "openWithReservationOpen" -> {
                    viewModel.setCourse(reservation)
                    askSeatNumber(reservation?.guests ?: 0, true)
                }
                "openWithoutReservationOrder" -> {
                    // askSeatNumber is called with fromReservation true, so the dialog uses the
                    // reservation tag and its left button is Cancel.
                    if (shouldAskSeatsNumber) askSeatNumber(0, true)
                    else viewModel.openOrder(true)
                }
                "openWithoutReservationOpen" -> {
                    if (shouldAskSeatsNumber) askSeatNumber(0, true)
                    else viewModel.openOrder(false)
                }
            }
        }
    }

    /**
     * The new state is not read from the parameter; both calls read the view model's current
     * values again.
     */
    private fun onOpenTableInitChanged(state: SetupOrderUi?) {
        setupPickers()
        updateOrderDetails()
    }

    private fun onOpenTableChanged(order: Bill?) {
        updateOrderDetails()
    }

    /**
     * This handler, and the similar ones below, react only to errors; success and loading are
     * ignored.
     */
    private fun onTableOpenState(result: Result?) {
        when (result) {
            is Result.Error -> {
                showError(result.throwable)
            }
            else -> {}
        }
    }

    private fun onReservationState(result: Result?) {
        when (result) {
            is Result.Error -> {
                showError(result.throwable)
            }
            else -> {}
        }
    }

    private fun onPaymentState(result: Result?) {
        when (result) {
            is Result.Error -> {
                showError(result.throwable)
            }
            else -> {}
        }
    }

    private fun onBillState(result: Result?) {
        when (result) {
            is Result.Error -> {
                showError(result.throwable)
            }
            else -> {}
        }
    }

    private fun onRefreshState(result: Result?) {
        updateOrderDetails()
    }

    private fun onOrderState(result: Result?) {
        when (result) {
            is Result.Error -> {
                showError(result.throwable)
            }
            else -> {}
        }
    }

    /**
     * Handles the open-order result. result.input is cast to Boolean, and true navigates to order
     * compiling while false leaves the screen through onSessionExpired. An ApiException with code
     * 401 shows the session-expired dialog. Code 153 is handled exactly like success. Any other
     * error hides the loading overlay and shows the error.
     */
    private fun onOrderCompileState(result: Result?) {
        when (result) {
            is Result.Success -> {
                if (result.input as Boolean)
                    findNavController()
                        .navigateSafely(OrderCompileDirections.actionGoToScreenOrderCompile())
                else
                    onSessionExpired()
            }
            is Result.Loading -> {
                requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility =
                    View.VISIBLE
            }
            is Result.Error -> {
                if (result.throwable is ApiException) {
                    if (result.throwable.apiError.errorCode == 401) {
                        showSessionExpiredDialog()
                    } else if (result.throwable.apiError.errorCode == 153) {
                        if (result.input as Boolean)
                            findNavController()
                                .navigateSafely(OrderCompileDirections.actionGoToScreenOrderCompile())
                        else
                            onSessionExpired()
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility =
                            View.GONE
                        showError(result.throwable)
                    }
                } else {
                    requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility =
                        View.GONE
                    showError(result.throwable)
                }
            }
            else -> {}
        }
    }

    /**
     * Handles the seat result. Success leaves the screen, loading shows the overlay, and an error
     * hides the overlay and shows the message.
     */
    private fun onCompileState(result: Result?) {
        when (result) {
            is Result.Success -> {
                onSessionExpired()
            }
            is Result.Loading -> {
                requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility =
                    View.VISIBLE
            }
            is Result.Error -> {
                requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility =
                    View.GONE
                showError(result.throwable)
            }
            else -> {}
        }
    }

    private fun onNavigateBackClick(view: View) {
        onSessionExpired()
    }

    private fun toggleTablePicker(view: View) {
        requireView().findViewById<NumberPicker>(R.id.salesModePicker).let {
            if (it.visibility == View.VISIBLE)
                it.visibility = View.GONE
            else {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the clicked view itself, which here is the sales-mode picker.
     */
    private fun hideTablePicker(view: View) {
        view.visibility = View.GONE
    }

    private fun toggleReservationPicker(view: View) {
        requireView().findViewById<NumberPicker>(R.id.coverChargePicker).let {
            if (it.visibility == View.VISIBLE)
                it.visibility = View.GONE
            else {
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun hideReservationPicker(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Every scroll step sends the new seat count straight to the view model.
     */
    private fun onSeatsChanged(view: NumberPicker, oldValue: Int, newValue: Int) {
        viewModel.setSeats(newValue)
    }

    private fun toggleSeatsPicker(view: View) {
        requireView().findViewById<NumberPicker>(R.id.seatsPicker).let {
            if (it.visibility == View.VISIBLE)
                it.visibility = View.GONE
            else {
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun hideSeatsPicker(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Picker value 0 clears the sales mode. Any other value maps to list index value - 1, so value
     * 2 gives salesModeList[1].
     */
    private fun onTableSelected(
        state: SetupOrderUi,
        view: NumberPicker,
        oldValue: Int,
        newValue: Int
    ) {
        if (newValue == 0) {
            viewModel.setItem(null)
        } else {
            viewModel.setItem(state.salesModeList[newValue - 1])
        }
    }

    /**
     * Uses the same offset as the sales-mode picker: 0 clears the cover charge, and value n picks
     * coverChargeList[n - 1].
     */
    private fun onCoverChargeSelected(
        state: SetupOrderUi,
        view: NumberPicker,
        oldValue: Int,
        newValue: Int
    ) {
        if (newValue == 0) {
            viewModel.setGuest(null)
        } else {
            viewModel.setGuest(state.coverChargeList[newValue - 1])
        }
    }

    private fun toggleInfoPanel(view: View) {
        requireView().findViewById<LinearLayout>(R.id.layoutReservationDetails).let {
            if (it.visibility == View.VISIBLE)
                it.visibility = View.GONE
            else {
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun hideInfoPanel(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Each click starts a new room load and observes it for the lifetime of the view.
     */
    private fun onPmsRoomClick(view: View) {
        viewModel.loadPmsRooms().observe(viewLifecycleOwner) {
            onPmsRoomsState(it)
        }
    }

    /**
     * On success the room list is shown with an extra placeholder entry first, which lets the user
     * clear the room. A null list hides the overlay without opening a dialog.
     */
    private fun onPmsRoomsState(state: TypedResult<List<PmsRoom>>?) {
        when (state) {
            is TypedResult.Success<*> -> {
                requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility =
                    View.GONE
                val result = state.data as List<PmsRoom>?
                result?.let {
                    PmsRoomDialog
                        .newInstance(
                            listOf(PmsRoom(getString(R.string.empty_value), null)) + result
                        )
                        .show(childFragmentManager, "OpenPmsRoomDialog")
                }
            }
            is TypedResult.Loading<*> -> {
                requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility =
                    View.VISIBLE
            }
            is TypedResult.Error<*> -> {
                requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility =
                    View.GONE
                showError(state.throwable)
            }
            else -> {}
        }
    }

    private fun onOpenClick(view: View) {
        confirmOpen(false)
    }

    private fun onOpenAndOrderClick(view: View) {
        confirmOpen(true)
    }

    /**
     * Confirm only asks the view model to reset seats. The screen closes when that result
     * succeeds, in onCompileState.
     */
    private fun onConfirmClick(view: View) {
        viewModel.resetSeats()
    }

    companion object
}
