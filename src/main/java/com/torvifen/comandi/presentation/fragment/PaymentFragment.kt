/*
 * Runs the payment screen for an order: it shows the total, the remaining balance and the list of
 * payments, and lets the user confirm with a plain confirmation, a receipt or a bill.
 * PaymentViewModel holds the screen state. The fragment observes its LiveData streams and sends
 * user input (email text, cash amounts, payment-type taps) back to it. Each confirmation goes
 * through a Yes/No dialog whose tag selects the receipt type, and confirmPayment then picks the
 * PAX card, Poynt device or cash path. Card-reader results arrive through the activity-scoped
 * MainViewModel2 and are passed on to PaymentViewModel. Each Loading/Success/Error stream shows or
 * hides the progress overlay and leaves the screen when it finishes.
 */
package com.torvifen.comandi.presentation.fragment

import adapter.PaymentAdapter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R
import app.dialog.InputDialog
import app.dialog.MessageDoubleActionDialog
import app.fenlevia.error.ApiException
import app.fenlevia.error.DisconnectedException
import app.format.PriceFormatter
import app.format.QuantityFormatter
import kotlinx.android.synthetic.main.fragment_payment.*
import app.order.Bill
import app.order.OrderPayment
import app.order.ReceiptType
import app.order.User
import state.Result
import app.ui.fragments.SessionExpiryFragment
import app.util.PaymentDeviceResult
import app.util.getRemainingAmount
import app.util.isPaxAvailable
import app.viewmodel.MainViewModel2
import app.viewmodel.PaymentViewModel
import java.math.BigDecimal
import java.util.Locale

class PaymentFragment : SessionExpiryFragment(), InputDialog.Listener, MessageDoubleActionDialog.Listener {

    /**
     * Scoped to the activity rather than this fragment, so card-reader events posted at activity
     * level reach this screen; lazy because requireActivity() only works once the fragment is
     * attached.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel2::class.java)
    }
    private lateinit var viewModel: PaymentViewModel
    private lateinit var paymentsAdapter: PaymentAdapter

    /**
     * A null email counts as valid, so callers that need an actual address must check for null
     * themselves, as updateConfirmButton does.
     */
    private fun isValidEmail(email: String?): Boolean =
        email == null || Patterns.EMAIL_ADDRESS.matcher(email).matches()

    private fun showTotal(paymentTotal: PaymentViewModel.PaymentTotal?) {
        if (null != paymentTotal) {
            tvTotal.text = PriceFormatter.formatPrice(paymentTotal.currency, paymentTotal.amount)
        }
    }

    private fun updatePayments(payments: List<OrderPayment>?) {
        if (null != payments) {
            paymentsAdapter.setPayments(payments)
        }
    }

    /**
     * Final result of a terminal payment. Success goes to the tables-status screen. Every error
     * leaves the screen after showing feedback: 401 opens the session-expired dialog, 153 shows a
     * pay-error toast, a disconnection shows a "payment unconfirmed" toast, and anything else goes
     * to showError.
     */
    private fun handleOrderState(state: Result) {
        when (state) {
            is Result.Loading -> {
                // update UI
                progressLayout.isVisible = true
            }
            is Result.Success -> {
                // update UI
                findNavController().navigate(R.id.action_go_to_screen_tables_status)
                progressLayout.isVisible = false
            }
            is Result.Error -> {
                // update UI
                progressLayout.isVisible = false
                when (val throwable = state.throwable) {
                    is ApiException -> when (throwable.apiError.errorCode) {
                        401 -> {
                            showSessionExpiredDialog()
                        }
                        153 -> Toast.makeText(requireContext(), getString(R.string.ErrorOrderPayError), Toast.LENGTH_LONG).show()
                        else -> showError(throwable)
                    }
                    is DisconnectedException -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.ErrorPaymentUnconfirmed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> showError(throwable)
                }
                // Reached for every error type, after its message has been shown.
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Success and Error are handled the same way: both leave the screen and hide the overlay, and
     * nothing here tells the user which one happened.
     */
    private fun handleProgressState(state: Result) {
        when (state) {
            is Result.Loading -> {
                // update UI
                progressLayout.isVisible = true
            }
            is Result.Success, is Result.Error -> {
                // update UI
                findNavController().navigateUp()
                progressLayout.isVisible = false
            }
        }
    }

    private fun handleSendState(state: Result) {
        when (state) {
            is Result.Loading -> {
                // update UI
                progressLayout.isVisible = true
            }
            is Result.Error -> {
                // update UI
                progressLayout.isVisible = false
                showError(state.throwable)
            }
            is Result.Success -> {
                // update UI
                findNavController().navigateUp()
                progressLayout.isVisible = false
            }
        }
    }

    private fun handleRefreshState(state: Result) {
        when (state) {
            is Result.Loading -> {
                // update UI
                progressLayout.isVisible = true
            }
            is Result.Error -> {
                // update UI
                progressLayout.isVisible = false
                showError(state.throwable)
            }
            is Result.Success -> {
                // update UI
                findNavController().navigateUp()
                progressLayout.isVisible = false
            }
        }
    }

    private fun updateConfirmButton(details: PaymentViewModel.PaymentDetails) {
        // The explicit null check is needed because isValidEmail accepts null; without it, an
        // empty field would still label the button as an e-receipt.
        if (details.paymentEmail != null && isValidEmail(details.paymentEmail)) {
            btnConfirmReceipt.text = getString(R.string.ConfirmPaymentWithEReceipt)
        } else {
            btnConfirmReceipt.text = getString(R.string.ConfirmPaymentWithReceipt)
        }
    }

    /**
     * Card results from the shared view model are forwarded unchanged; the fragment does no
     * processing of its own.
     */
    private fun onPaxResult(result: PaymentDeviceResult) {
        viewModel.payByNexi(result)
    }

    private fun onNexiResult(result: PaymentDeviceResult) {
        viewModel.payByTerminal(result)
    }

    private fun updateCloseBillButton(user: User) {
        // Shown only if some permission is exactly "CLOSE_BILL"; an empty permission list hides
        // the button.
        btnConfirmBill.isVisible = user.permissionList.any { it.permission == "CLOSE_BILL" }
    }

    private fun showBalance(order: Bill?) {
        if (order != null) {
            // getRemainingAmount derives the outstanding balance from the Bill, formatted in the
            // bill's own currency.
            tvRemaining.text = PriceFormatter.formatPrice(order.currency, order.getRemainingAmount())
        }
    }

    private fun onNavigationClicked(view: View) {
        // Leaving through the toolbar releases the order through the same path as an expired
        // session.
        onSessionExpired()
    }

    private fun onConfirmReceiptClicked(view: View) {
        showConfirmDialog(
            getString(R.string.ConfirmPaymentWithReceipt),
            TAG_CONFIRM_WITH_RECEIPT_DIALOG
        )
    }

    private fun onConfirmBillClicked(view: View) {
        showConfirmDialog(
            getString(R.string.ConfirmPaymentWithBill),
            TAG_CONFIRM_WITH_BILL_DIALOG
        )
    }

    private fun onConfirmClicked(view: View) {
        showConfirmDialog(
            getString(R.string.ConfirmPayment),
            TAG_CONFIRM_DIALOG
        )
    }

    /**
     * Called only from onRightAction, after the user has pressed Yes; a null receiptType means a
     * plain confirmation with no receipt or bill.
     */
    private fun confirmPayment(receiptType: ReceiptType? = null) {
        // Reads the latest details pushed by the email TextWatcher; this is null if nothing has
        // been posted yet.
        val details = viewModel.observeDetails().value
        val email = details?.paymentEmail
        // Only the RECEIPT path validates the email. Because null passes isValidEmail, an empty
        // field still continues, while text such as "abc" stops here with a field error.
        if (receiptType == ReceiptType.RECEIPT && !isValidEmail(email)) {
            etEmail.apply {
                error = getString(R.string.invalid_field)
                requestFocus()
            }
            return
        }
        // Saves the chosen receipt type together with the email before any payment starts, so the
        // payment call can read both from the view model.
        viewModel.updateDetails(details = PaymentViewModel.PaymentDetails(receiptType, email))
        when {
            // Checked in order: the PAX terminal wins if present; if there is no activity, this
            // counts as unavailable.
            activity?.application?.let { it.isPaxAvailable() } ?: false -> {
                viewModel.startCardPayment()
            }
            // A Poynt device is detected either by a model prefix or by a host prefix, matched
            // case-insensitively; if the activity is null, nothing starts on this branch.
            Build.MODEL.startsWith("Poynt") || Build.HOST.lowercase(Locale.getDefault()).startsWith("poynt") -> {
                activity?.let { viewModel.startNexiPayment(it) }
            }
            else -> {
                viewModel.payCash()
            }
        }
    }

    private fun showConfirmDialog(title: String, tag: String) {
        // cancelable is false, so the dialog closes only through No or Yes. The tag passed to
        // show() is what onRightAction uses to route the Yes.
        MessageDoubleActionDialog.newInstance(
            title = title,
            message = getString(R.string.ConfirmPaymentMessage),
            leftAction = getString(R.string.No),
            rightAction = getString(R.string.Yes),
            cancelable = false,
            extras = null
        ).show(childFragmentManager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated so that the adapter below, whose click
        // listener uses viewModel, is ready before the view attaches it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)

        paymentsAdapter = PaymentAdapter(
                object : PaymentAdapter.PaymentListener {
                    override fun onPaymentClick(orderPayment: OrderPayment) {
                        // A non-zero cash entry opens an editor prefilled with its current amount.
                        // Any other tap, including a cash entry of zero, calls setPaymentAmount
                        // with just the type.
                        if (orderPayment.paymentType == OrderPayment.PaymentType.CASH &&
                            orderPayment.amount.signum() != 0) {
                            // The validator pattern accepts only digits with an optional
                            // fractional part. For example, "12.50" and "7" pass, but "12.", ".5"
                            // and "-3" do not.
                            InputDialog.newInstance(
                                title = getString(R.string.input_payment_amount),
                                message = "",
                                inputList = arrayOf(
                                    InputDialog.Input(
                                        getString(R.string.AmountLabel),
                                        QuantityFormatter.formatQuantity(orderPayment.amount),
                                        true,
                                        QuantityFormatter.formatQuantity(orderPayment.amount),
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                        InputDialog.Validator(
                                            "^\\d+(\\.\\d+)?\$",
                                            getString(R.string.InvalidAmount)
                                        )
                                    )
                                ),
                                leftAction = InputDialog.Action(getString(R.string.Cancel), checkRegexp = false),
                                rightAction = InputDialog.Action(getString(R.string.Ok), checkRegexp = true),
                                cancelable = true,
                                showKeyboard = true
                            )
                                .show(childFragmentManager, TAG_PAYMENT_AMOUNT_DIALOG)
                        } else {
                            viewModel.setPaymentAmount(orderPayment.paymentType)
                        }
                    }
                }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered here because the views are already created by this point. Using
        // viewLifecycleOwner removes the observers when the view is destroyed, so updates never
        // touch views that are gone.
        viewModel.getReceipt().observe(viewLifecycleOwner) { updateCloseBillButton(it) }
        viewModel.getOrder().observe(viewLifecycleOwner) { showBalance(it) }
        viewModel.getSummary().observe(viewLifecycleOwner) { showTotal(it) }
        viewModel.getPaymentsList().observe(viewLifecycleOwner) { updatePayments(it) }
        viewModel.getTerminalPayment().observe(viewLifecycleOwner) { handleOrderState(it) }
        viewModel.getTerminalResult().observe(viewLifecycleOwner) { handleProgressState(it) }
        viewModel.getNexiState().observe(viewLifecycleOwner) { handleSendState(it) }
        viewModel.getCardState().observe(viewLifecycleOwner) { handleRefreshState(it) }
        viewModel.observeDetails().observe(viewLifecycleOwner) { updateConfirmButton(it) }
        sharedViewModel.paxCardEvents.observe(viewLifecycleOwner) { onPaxResult(it) }
        sharedViewModel.nexiCardEvents.observe(viewLifecycleOwner) { onNexiResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter comes from onCreate, so it already exists when the recycler is bound.
        super.onViewCreated(view, savedInstanceState).also {
            // initiate view
            toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The separator drawable is asserted non-null; if the resource is missing, this
                // line throws.
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.separetor_small)!!)
            }.let { recycler.addItemDecoration(it) }
            recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
            recycler.adapter = paymentsAdapter
            btnConfirmReceipt.setOnClickListener { onConfirmReceiptClicked(it) }
            btnConfirmBill.setOnClickListener { onConfirmBillClicked(it) }
            btnConfirm.setOnClickListener { onConfirmClicked(it) }

            etEmail.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Every keystroke replaces the whole details object. Empty text posts the default
                // details, and any other text posts only paymentEmail, so other fields fall back
                // to their defaults until confirmPayment sets the receipt type again.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val value = s?.toString()
                    if (value.isNullOrEmpty()) {
                        viewModel.updateDetails(PaymentViewModel.PaymentDetails())
                    } else {
                        viewModel.updateDetails(PaymentViewModel.PaymentDetails(paymentEmail = value))
                    }

                }
            })
        }
    }

    /**
     * Releases the order held by the view model; the toolbar's navigation button also triggers
     * this.
     */
    override fun onSessionExpired() {
        viewModel.releaseOrder()
    }

    override fun onRightInputSubmitted(
        tag: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        extras: Bundle?
    ) {
        when (tag) {
            TAG_PAYMENT_AMOUNT_DIALOG -> {
                // Only the first input exists in this dialog. If the text does not parse, the
                // amount falls back to zero; for example, "12.50" becomes 12.50 and anything
                // unparseable becomes 0.
                val amount = newValueList[0].toBigDecimalOrNull() ?: BigDecimal.ZERO
                viewModel.setPaymentAmount(OrderPayment.PaymentType.CASH, amount)
            }
        }
    }

    /**
     * Cancel in the amount dialog needs no action: the payment keeps its previous amount.
     */
    override fun onLeftInputSubmitted(
        tag: String?,
        oldValueList: List<String>,
        newValueList: List<String>,
        extras: Bundle?
    ) {
    }

    /**
     * Pressing No in a confirm dialog only closes it; no payment state changes.
     */
    override fun onLeftAction(tag: String?, extras: Bundle?) {
    }

    /**
     * Maps each confirm dialog's tag to a receipt type; an unknown tag is ignored.
     */
    override fun onRightAction(tag: String?, extras: Bundle?) {
        when (tag) {
            TAG_CONFIRM_DIALOG -> confirmPayment()
            TAG_CONFIRM_WITH_RECEIPT_DIALOG -> confirmPayment(ReceiptType.RECEIPT)
            TAG_CONFIRM_WITH_BILL_DIALOG -> confirmPayment(ReceiptType.BILL)
        }
    }


    companion object {
        /**
         * These tag values identify which dialog sent a callback, so each one must be unique
         * across dialogs shown on childFragmentManager.
         */
        private const val TAG_PAYMENT_AMOUNT_DIALOG = "PaymentAmountDialog"
        private const val TAG_CONFIRM_DIALOG = "PaymentConfirmDialog"
        private const val TAG_CONFIRM_WITH_RECEIPT_DIALOG = "PaymentConfirmWithReceiptDialog"
        private const val TAG_CONFIRM_WITH_BILL_DIALOG = "PaymentConfirmWithBillDialog"
    }
}
