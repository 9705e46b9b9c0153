/*
 * Backs a payment screen for the current order. It tracks the order, a list of candidate payments
 * (one per visible payment type), the user's receipt choices and the change owed. Each order
 * update rebuilds the payment list, and the summary follows any change to the order or the list.
 * The payment in use is always the first one with a positive amount. setPaymentAmount and
 * buildPaymentList keep at most one such payment. The pay and start methods act on that payment
 * and report progress and errors through their own Result streams, which views observe.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nexi.NexiPayment
import app.order.Config
import app.order.Currency
import app.order.Bill
import app.order.OrderPayment
import app.order.ReceiptType
import app.order.Settings
import app.order.User
import app.order2.ConfigUseCase
import app.order2.LoginManager
import app.order2.OrderInteractor
import app.order2.SettingsUseCase
import app.util.ClearableLiveData
import app.util.PaymentDeviceManager
import app.util.PaymentDeviceResult
import app.util.PlainLiveData
import app.util.RandomIdGenerator
import app.util.TransactionRepository
import app.util.getRemainingAmount
import app.util.subscribeToResultValue
import com.torvifen.comandi.R
import java.math.BigDecimal
import state.Result
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The use cases and the device manager are injected; all subscriptions built in init and by the
 * payment methods are collected in disposables and released in onCleared.
 */
class PaymentViewModel(private val application: Application,
                       private val currentOrderUC: OrderInteractor,
                       private val configUC: ConfigUseCase,
                       settingsUC: SettingsUseCase,
                       private val paxCardsHelper: PaymentDeviceManager,
                       authenticatedUserUC: LoginManager) : ViewModel() {

    private val disposables = k5.a_2()
    private val payments by lazy { MutableLiveData<List<OrderPayment>>() }
    private val details by lazy { MutableLiveData<PaymentDetails>() }
    private val settings = MutableLiveData<Settings>()
    private val order = MutableLiveData<Bill>()
    private val summary = MediatorLiveData<PaymentTotal>()
    private val terminalPayment = PlainLiveData<Result>()
    private val terminalResult = PlainLiveData<Result>()
    private val nexiState = PlainLiveData<Result>()
    private val cardState = PlainLiveData<Result>()
    private val receipt = MediatorLiveData<User>()

    data class PaymentDetails(val paymentDocumentType: ReceiptType? = null, val paymentEmail: String? = null)
    class PaymentTotal(val amount: BigDecimal, val currency: Currency)

    /**
     * Receipt user, order-driven payments and settings are wired once at construction; each result
     * is then posted on the main thread.
     */
    init {
        disposables.c(authenticatedUserUC.getAuthenticatedUser()
                .n(AndroidSchedulers.mainThread())
                .r { postReceipt(it) })

        // Each emitted order goes through loadOrderPayments, so any order update replaces the
        // whole payment list and drops amounts set earlier by setPaymentAmount.
        disposables.c(currentOrderUC.observeCurrentOrder()
                .n { loadOrderPayments(it) }
                .B(AndroidSchedulers.mainThread())
                .H { postPayments(it) })

        disposables.c(settingsUC.getSettings()
                .n(AndroidSchedulers.mainThread())
                .r { postSettings(it) })

        // The summary is recomputed when either the order or the payments change; updateSummary
        // does nothing until both have a value.
        summary.addSource(order) { onOrderChanged(it) }
        summary.addSource(payments) { onPaymentsChanged(it) }

        // An empty PaymentDetails is set up front so payCash finds a non-null details value even
        // before the user enters anything.
        details.value = PaymentDetails()
    }

    private fun onPaymentsChanged(list: List<OrderPayment>?) {
        updateSummary()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun getReceipt(): LiveData<User> {
        return receipt
    }

    fun getTerminalResult(): ClearableLiveData<Result> {
        return terminalResult
    }

    fun getSummary(): LiveData<PaymentTotal> {
        return summary
    }

    fun getOrder(): LiveData<Bill> {
        return order
    }

    fun getPaymentsList(): LiveData<List<OrderPayment>> {
        return payments
    }

    fun observeDetails(): LiveData<PaymentDetails> {
        return details
    }

    fun getCardState(): ClearableLiveData<Result> {
        return cardState
    }

    fun getTerminalPayment(): ClearableLiveData<Result> {
        return terminalPayment
    }

    fun getNexiState(): ClearableLiveData<Result> {
        return nexiState
    }

    /**
     * Releases the order with no payment attached; the outcome is reported on terminalResult.
     */
    fun releaseOrder() {
        disposables.c(currentOrderUC
                .releaseOrder()
                .p(AndroidSchedulers.mainThread())
                .subscribeToResultValue(terminalResult))
    }

    /**
     * Succeeds only when paymentResult is non-null and its result is true; a missing or false
     * result yields payment_failure, and an empty list or no positive payment yields
     * invalid_payment. Either way the outcome goes to cardState.
     */
    fun payByTerminal(paymentResult: PaymentDeviceResult?) {
        val amountDue = payments.value?.firstOrNull { it.amount > BigDecimal.ZERO }
        val result = amountDue?.let {
            if ((paymentResult?.result ?: false) == true) {
                currentOrderUC.releaseOrder(it)
            } else {
                h5.a_2.k(RuntimeException(application.getString(R.string.payment_failure)))
            }
        } ?: h5.a_2.k(RuntimeException(application.getString(R.string.invalid_payment)))

        disposables.c(result
                .p(AndroidSchedulers.mainThread())
                .subscribeToResultValue(cardState))
    }

    /**
     * Same decision as payByTerminal, but the outcome is reported on nexiState instead of
     * cardState.
     */
    fun payByNexi(paymentResult: PaymentDeviceResult?) {
        val amountDue = payments.value?.firstOrNull { it.amount > BigDecimal.ZERO }
        val result = amountDue?.let {
            if ((paymentResult?.result ?: false) == true) {
                currentOrderUC.releaseOrder(it)
            } else {
                h5.a_2.k(RuntimeException(application.getString(R.string.payment_failure)))
            }
        } ?: h5.a_2.k(RuntimeException(application.getString(R.string.invalid_payment)))

        disposables.c(result
                .p(AndroidSchedulers.mainThread())
                .subscribeToResultValue(nexiState))
    }

    /**
     * Returns silently when no payment has a positive amount. Payments that are neither credit nor
     * cash card skip the terminal and are settled at once through payCash.
     */
    fun startNexiPayment(currentActivity: Activity) {
        val amountDue = payments.value?.firstOrNull { it.amount > BigDecimal.ZERO } ?: return

        if (amountDue.paymentType != OrderPayment.PaymentType.CREDITCARD
                && amountDue.paymentType != OrderPayment.PaymentType.CASHCARD) {
            payCash()
            return
        }

        val nexiPayment = TransactionRepository.createPaymentRequest(amountDue)

        disposables.c(h5.a_2
                .m { launchNexiPayment(nexiPayment, currentActivity) }
                .p(AndroidSchedulers.mainThread())
                .j { onNexiStarted(it) }
                .w({ onNexiComplete() }, { onNexiError(it) }))
    }

    /**
     * Follows the same checks as startNexiPayment but opens the card-terminal screen built by
     * paxCardsHelper from the payment amount.
     */
    fun startCardPayment() {
        val amountDue = payments.value?.firstOrNull { it.amount > BigDecimal.ZERO } ?: return

        if (amountDue.paymentType != OrderPayment.PaymentType.CREDITCARD
                && amountDue.paymentType != OrderPayment.PaymentType.CASHCARD) {
            payCash()
            return
        }

        disposables.c(h5.a_2
                .m { startCardActivity(amountDue) }
                .p(AndroidSchedulers.mainThread())
                .j { onCardStarted(it) }
                .w({ onCardComplete() }, { onCardError(it) }))
    }

    /**
     * Falls back to invalid_payment both when no payment is positive and when details has no
     * value. The document type and email chosen by the user are passed along with the payment.
     */
    fun payCash() {
        val currentPayment = payments.value?.firstOrNull { it.amount > BigDecimal.ZERO }

        val result = currentPayment?.let { payment ->
            details.value?.let { currentDetails ->
                currentOrderUC.releaseOrder(payment, currentDetails.paymentDocumentType,
                        currentDetails.paymentEmail)
            }
        } ?: h5.a_2.k(RuntimeException(application.getString(R.string.invalid_payment)))

        disposables.c(result.p(AndroidSchedulers.mainThread()).subscribeToResultValue(terminalPayment))
    }

    /**
     * Launched from the application context rather than an activity, so no result is delivered
     * back to this view model.
     */
    private fun startCardActivity(currentPayment: OrderPayment) {
        application.startActivity(paxCardsHelper.buildPaymentIntent(currentPayment.amount, false))
    }

    private fun onCardStarted(cd: io.reactivex.disposables.Disposable) {
        nexiState.value = Result.loading()
    }

    private fun onCardComplete() {
    }

    private fun onCardError(t: Throwable) {
        nexiState.value = Result.error(t)
    }

    /**
     * The payment travels as the PAYMENT extra; the handling app's answer arrives in the
     * activity's onActivityResult under request code 6454, not here.
     */
    private fun launchNexiPayment(nexiPayment: NexiPayment, currentActivity: Activity) {
        try {
            val intent = Intent("poynt.intent.action.COLLECT_PAYMENT")
            intent.putExtra("PAYMENT", nexiPayment)
            currentActivity.startActivityForResult(intent, 6454)
        } catch (anf: ActivityNotFoundException) {
            // no installed app handles the payment request
            throw anf
        }
    }

    private fun onNexiStarted(cd: io.reactivex.disposables.Disposable) {
        nexiState.value = Result.loading()
    }

    private fun onNexiComplete() {
    }

    private fun onNexiError(t: Throwable) {
        nexiState.value = Result.error(t)
    }

    /**
     * Skips the update when both fields equal the current ones, so observers are not re-notified.
     * The email is trimmed only when stored, so the comparison uses the untrimmed input.
     */
    fun updateDetails(details: PaymentDetails) {
        val current = this.details.value

        if (details.paymentEmail == current?.paymentEmail && details.paymentDocumentType == current?.paymentDocumentType) {
            return
        }

        this.details.value = details.copy(paymentEmail = details.paymentEmail?.trim())
    }

    /**
     * A requested amount below what is still owed is raised to the remaining amount. For example,
     * remaining 30 and a requested 10 give 30. The default of zero therefore selects the type for
     * the full remaining amount.
     */
    fun setPaymentAmount(paymentType: OrderPayment.PaymentType, amount: BigDecimal = BigDecimal.ZERO) {
        var amount = amount

        // only the payment of the given type keeps an amount (at least the remaining one), all others are reset to zero

        val currentOrder = order.value ?: return

        if (amount < currentOrder.getRemainingAmount()) {
            amount = currentOrder.getRemainingAmount()
        }

        // If no payment has the given type, index is -1 and every entry is reset to zero, leaving
        // no active payment.
        val currentList = payments.value ?: return

        val currentPayment = currentList
                .firstOrNull { it.paymentType == paymentType }

        val index = currentList.indexOfFirst { it.paymentType == paymentType }

        val finishedList = currentList
                .mapIndexed { i, item ->
                    if (i == index) {
                        currentPayment?.copy(amount = amount)
                    } else {
                        item.copy(amount = BigDecimal.ZERO)
                    }
                }

        // The element type is List<OrderPayment?> because copying from a null currentPayment would
        // yield null.
        @Suppress("UNCHECKED_CAST")
        (payments as MutableLiveData<List<OrderPayment?>>).value = finishedList
    }

    private fun postReceipt(user: User) {
        receipt.value = user
    }

    /**
     * Stores the order first, so the summary sees the new order, then maps the config to a payment
     * list for that order.
     */
    private fun loadOrderPayments(it: Bill): h5.o_2<List<OrderPayment>> {
        order.postValue(it)

        return configUC.getConfig().w()
                .A { config -> buildPaymentList(it, config) }
    }

    /**
     * Each visible payment type gets a fresh random id and zero for its second amount field. Only
     * the first type starts with the remaining amount, which makes it the active payment. With no
     * visibility configured, the list is empty.
     */
    private fun buildPaymentList(order: Bill, config: Config): List<OrderPayment> {
        return config.paymentsVisibility?.mapIndexed { i, paymentType ->
            val paymentId = RandomIdGenerator.generateId()
            val amount = if (i == 0) order.getRemainingAmount() else BigDecimal.ZERO

            OrderPayment(paymentId,
                    order.id,
                    amount,
                    BigDecimal.ZERO,
                    paymentType,
                    order.currency
            )
        } ?: listOf()
    }

    private fun postPayments(payments: List<OrderPayment>) {
        this.payments.value = payments
    }

    private fun postSettings(settings: Settings) {
        this.settings.value = settings
    }

    private fun onOrderChanged(order: Bill) {
        updateSummary()
    }

    /**
     * Change is the active payment's amount minus the order's remaining amount. For example, 50
     * against 30 owed gives 20. With no positive payment the change is zero, and the summary uses
     * the order's currency.
     */
    private fun updateSummary() {
        val payments = payments.value ?: return
        val order = order.value ?: return

        // change: amount of the active payment minus what is still owed on the order
        val currentPayment = payments.firstOrNull { it.amount > BigDecimal.ZERO }
        val change = currentPayment?.amount
                ?.subtract(order.getRemainingAmount()) ?: BigDecimal.ZERO

        summary.value = PaymentTotal(change, order.currency)
    }
}
