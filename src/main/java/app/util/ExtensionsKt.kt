/*
 * Extension helpers for theme colours, checking for a payment app, money rounding and percentages,
 * converting order lines and bills between immutable and mutable forms, feeding Rx results into
 * live data, safe navigation, and reservation time text. The result-posting helpers all follow one
 * pattern: a loading result is posted when the chain is subscribed, then either success or error,
 * and the same extra data is attached to every stage. The conversion helpers return a copy when
 * the receiver already has the target type. Otherwise they rebuild the target from the receiver's
 * fields, and an unknown subtype throws.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.order.Bill
import app.order.ImmutableOrder
import app.order.MenuEntry2
import app.order.MutableMenu
import app.order.MutableMenuEntry
import app.order.MutableOrder
import app.order.MutableProduct
import app.order.OrderItem
import app.order.OrderItem3
import app.order.OrderItemBase
import app.order.OrderLine
import app.order.OrderProduct
import app.order.Reservation
import state.Result
import state.TypedResult
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

fun Context.resolveThemeColor(themeColorAttr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(themeColorAttr, typedValue, true)
    // A non-zero resourceId means the attribute points to a colour resource, which is loaded
    // through ContextCompat. Otherwise the attribute holds the colour inline in data.
    return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId)
    else typedValue.data
}

fun Application.isPaxAvailable(): Boolean {
    val uri = Uri.Builder()
        .scheme("pax")
        .authority("payment")
        .appendQueryParameter("callerPackage", "com.example.ordering")
        .appendQueryParameter("paymentType", "PAYMENT")
        .build()

    val intent = Intent(Intent.ACTION_VIEW, uri)
    val activities: List<ResolveInfo> = packageManager.queryIntentActivities(intent,0)
    return activities.isNotEmpty()
}


/**
 * Infix and binds tighter than ==, so this tests (flags and flag) == flag and is true only when
 * every bit of flag is set. For example, flags 0b0110 with flag 0b0010 is true, and with flag
 * 0b1010 it is false. A flag of 0 is always true.
 */
fun hasFlag(flags: Int, flag: Int) = (flags and flag == flag)



/**
 * HALF_UP rounds ties away from zero: 2.345 becomes 2.35, 2.344 becomes 2.34, and -2.345 becomes
 * -2.35.
 */
internal fun BigDecimal.roundToCents(): BigDecimal {
    return setScale(2, RoundingMode.HALF_UP)
}



// The trailing arguments pass the same values a second time.
fun MenuEntry2.toMutableItem(): MutableMenuEntry =
    when (this) {
        is MutableMenuEntry -> copy()
        else -> MutableMenuEntry(
            id, idSalesMode, idUser, idOrder, idSku, description, idStockStatus, quantity, paidQuantity, preparedQuantity,
            course, rowNumber, note, modifierValueList, price, currency, live, created, updated, 0, variation,
            percentageVariation, variationType, componentPrice, composition, orderTag, soldByWeight, idMenuOrderItem,
            idMenuCourse, multiplier, weight, inComposition,
            id, idSalesMode, idUser, idOrder, idSku, description, idStockStatus, quantity, paidQuantity, preparedQuantity,
            course, rowNumber, note, orderTag, modifierValueList, price, currency, live, created, updated
        )
    }

/**
 * Depends on toMutable returning a MutableMenu for this receiver; any other result makes the cast
 * throw ClassCastException.
 */
fun OrderProduct.asMutableMenu(): MutableMenu = toMutable() as MutableMenu

// The trailing arguments pass the same values a second time.
fun OrderLine.toMutable(): OrderItemBase {
    // Branches are tested from top to bottom, so a receiver that matches several types takes the
    // first one. Already-mutable receivers are copied instead of rebuilt, and any type not listed
    // throws RuntimeException.
    return when (this) { // toMutable
        is MutableProduct -> copy()
        is MutableMenu -> copy()
        is OrderItem3 -> {
            // The values 0 and null in the middle of the list are fixed, not read from the
            // receiver.
            MutableProduct(
                id, idSalesMode, idUser, idOrder, idSku, description, soldByWeight, idStockStatus, quantity, paidQuantity,
                preparedQuantity, course, rowNumber, note, modifierValueList, price, currency, weight, live, created,
                updated, 0, variation, percentageVariation, variationType, null, composition, orderTag,
                id, idSalesMode, idUser, idOrder, idSku, description, soldByWeight, idStockStatus, quantity, paidQuantity,
                preparedQuantity, course, rowNumber, note, orderTag, modifierValueList, price, currency, weight, live,
                created, updated
            )
        }
        is OrderProduct -> {
            // The entry list after menuEntries starts empty, and the 0 in the middle is fixed
            // rather than copied.
            MutableMenu(
                id, idSalesMode, idUser, idOrder, idSku, description, idStockStatus, quantity, paidQuantity,
                preparedQuantity, course, rowNumber, note, modifierValueList, price, currency, menuNumber,
                menuEntries, emptyList(), live, created, updated, 0, variation, percentageVariation, variationType,
                componentPrice, composition, orderTag,
                id, idSalesMode, idUser, idOrder, idSku, description, idStockStatus, quantity, paidQuantity,
                preparedQuantity, course, rowNumber, note, orderTag, modifierValueList, price, currency, menuNumber,
                menuEntries, live, created, updated
            )
        }
        else -> throw RuntimeException("invalid case")
    }
}


/**
 * Depends on toMutable returning a MutableProduct for this receiver; any other result makes the
 * cast throw ClassCastException.
 */
fun OrderItem3.asMutableProduct(): MutableProduct = toMutable() as MutableProduct

/**
 * Called from doOnSubscribe, so the loading result is set before any success or error result.
 */
private fun postLoadingValue(liveData: PlainLiveData<Result>, data: Any?, disposable: io.reactivex.disposables.Disposable) {
    liveData.setValue(Result.loading(data))
}

private fun postSuccessValue(liveData: PlainLiveData<Result>, data: Any?) {
    liveData.setValue(Result.success(data))
}

private fun postErrorResult(liveData: PlainLiveData<Result>, data: Any?, error: Throwable) {
    liveData.setValue(Result.error(error, data))
}

/**
 * An ImmutableOrder is returned as the same instance, not a copy, so callers share it. Any other
 * Bill is rebuilt field by field.
 */
internal fun Bill.toOrder(): ImmutableOrder {
    return when (this) {
        is ImmutableOrder -> this
        else -> ImmutableOrder(
            id, table, code, user, coverCharge, salesMode, currency, created, seatsBusy, openingTime,
            lastServiceTime, status, orderTicketStatus, note, amount, currentCourse, nextCourse, waitCourse, maxCourse, paidCovers,
            nextMenuNumber, orderItemList, outgoingMovementList, notSyncUpdateFlag, notSavedUpdateFlag, orderLock, amountVariation,
            percentageVariation, variationType, unpaidAmount, orderTags, reservation, externalRoomId, externalRoomGuest
        )
    }
}


private fun <T> postLoadingResult(liveData: PlainLiveData<TypedResult<T>>, data: Any?, disposable: io.reactivex.disposables.Disposable) {
    liveData.setValue(TypedResult.loading(data))
}

private fun <T> postErrorValue(liveData: MutableLiveData<TypedResult<T>>, data: Any?, error: Throwable) {
    liveData.setValue(TypedResult.error(error, data))
}

private fun <T> postResultData(liveData: MutableLiveData<TypedResult<T>>, data: Any?, disposable: io.reactivex.disposables.Disposable) {
    liveData.setValue(TypedResult.loading(data))
}

private  fun <T> postFailureLive(liveData: PlainLiveData<TypedResult<T>>, data: Any?, error: Throwable) {
    liveData.setValue(TypedResult.error(error, data))
}

/**
 * TypedResult.success receives the emitted value first and the caller's extra data second.
 */
private fun <T: Any?> postMergedData(liveData: MutableLiveData<TypedResult<T>>, data1: Any?, data2: T) {
    liveData.setValue(TypedResult.success(data2, data1))
}

private fun <T: Any?> postMergedValue(liveData: PlainLiveData<TypedResult<T>>, data1: Any?, data2: T) {
    liveData.setValue(TypedResult.success(data2, data1))
}

/**
 * Passes the same data to the loading, success and error helpers, so an observer can match every
 * stage to its request.
 */
fun h5.a_2.subscribeToResultValue(liveData: PlainLiveData<Result>, data: Any? = null): k5.b_2 {
    return this.p(AndroidSchedulers.mainThread()).j { postLoadingValue(liveData, data, it) }
            .w ({ postSuccessValue(liveData, data) }) { postErrorResult(liveData, data, it) }

}

/**
 * subscribeToResultValue for a chain of the served Completable, whose subscription is the served
 * Disposable.
 */
fun io.reactivex.Completable.subscribeToResult(liveData: PlainLiveData<Result>, data: Any? = null): io.reactivex.disposables.Disposable =
    this.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { postLoadingValue(liveData, data, it) }
        .subscribe({ postSuccessValue(liveData, data) }) { postErrorResult(liveData, data, it) }

/**
 * Posts into a PlainLiveData. A success result carries both the emitted value and data1.
 */
fun <T: Any?> h5.r_2<T>.subscribeToResultValue(liveData: PlainLiveData<TypedResult<T>>, data1: Any? = null): k5.b_2 =
    this.n(AndroidSchedulers.mainThread())
        .d { postLoadingResult(liveData, data1, it) }
        .s({ data2 -> postMergedValue(liveData, data1, data2) }, { postFailureLive(liveData, data1, it) })

/**
 * Same as the PlainLiveData variant above, but posts into a MutableLiveData.
 */
fun <T> h5.r_2<T>.subscribeToResultData(liveData: MutableLiveData<TypedResult<T>>, data1: Any? = null): k5.b_2 =
    this.n(AndroidSchedulers.mainThread())
        .d { postResultData(liveData, data1, it) }
        .s({ data2 -> postMergedData(liveData, data1, data2) }, { postErrorValue(liveData, data1, it) })

// The trailing arguments pass the same values a second time.
internal fun Bill.toMutableOrder(): MutableOrder {
    // Unlike toOrder, a receiver that is already a MutableOrder is returned as copy(), not as the
    // same instance.
    return when (this) {
        is MutableOrder -> this.copy()
        else -> MutableOrder(
            id, table, code, user, coverCharge, salesMode, currency, created, seatsBusy, openingTime,
            lastServiceTime, status, orderTicketStatus, note, amount, currentCourse, nextCourse, waitCourse, maxCourse, paidCovers,
            nextMenuNumber, orderItemList, outgoingMovementList, orderTags, notSyncUpdateFlag, notSavedUpdateFlag, amountVariation,
            percentageVariation, variationType, unpaidAmount, reservation, externalRoomId, externalRoomGuest,
            id, table, code, user, coverCharge, salesMode, currency, created, seatsBusy, openingTime,
            lastServiceTime, status, orderTicketStatus, note, amount, currentCourse, nextCourse, waitCourse, maxCourse, paidCovers,
            nextMenuNumber, orderItemList, outgoingMovementList, externalRoomId, notSyncUpdateFlag, notSavedUpdateFlag
        )
    }
}

/**
 * A non-null unpaidAmount wins, even when it is zero. Otherwise, for example, amount 50.00 with
 * 30.00 paid gives 20.00.
 */
fun Bill.getRemainingAmount() : BigDecimal = unpaidAmount ?: amount.subtract(computeTotalPaid())

/**
 * Computes amount × percentage / 100 at DECIMAL128 precision and then rounds to cents. For
 * example, 19.99 at 15 gives 299.85 / 100 = 2.9985, which rounds to 3.00. A negative percentage
 * gives a negative result: 50.00 at -10 gives -5.00.
 */
fun applyPercentage(amount: BigDecimal, percentageVariation: BigDecimal) =
    amount.multiply(percentageVariation).divide(100.toBigDecimal(), MathContext.DECIMAL128).roundToCents()

/**
 * Navigates only when the current destination is non-null and getAction finds the action id.
 * Otherwise the call does nothing, so navigating from a destination that lacks the action cannot
 * throw.
 */
fun androidx.navigation.NavController.navigateSafely(direction: androidx.navigation.NavDirections) {
    val destination = currentDestination
    if (destination != null && destination.getAction(
            direction.actionId
        ) != null)
        navigate(direction)
}

/**
 * Formats the absolute gap as hours and remaining minutes, with a minus sign once the start has
 * passed. A start 1h30m ahead gives "01h 30'" and one 2h05m ago gives "-02h 05'". Hours are not
 * capped at 24, so 30 hours gives "30h 00'". Leftover seconds are dropped, so 59 s gives "00h
 * 00'".
 */
fun Reservation.formatTimeUntilStart(): String {
    val currentTimeMillis = System.currentTimeMillis()
    val difference = startDate.time - currentTimeMillis
    val isPast = difference < 0L
    val absolute = Math.abs(difference)
    val unit = TimeUnit.MILLISECONDS
    val hours = unit.toHours(absolute)
    val minutes = unit.toMinutes(absolute - TimeUnit.HOURS.toMillis(hours))
    val formatted = String.format("%02dh %02d'", hours, minutes)
    return if (isPast) "-$formatted" else formatted
}

/**
 * Produces the full weekday name plus 24-hour time in the default locale, for example "Monday
 * 14:30" in English. A new formatter is built on each call.
 */
fun Reservation.formatStartDayAndTime(): String =
    SimpleDateFormat("EEEE HH:mm", Locale.getDefault()).format(this.startDate)

/**
 * subscribeToResultValue for a chain of the served Single, whose subscription is the served
 * Disposable.
 */
fun <T> io.reactivex.Single<T>.subscribeToResultLive(liveData: PlainLiveData<TypedResult<T>>, data: Any? = null): io.reactivex.disposables.Disposable =
    this.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { postLoadingResult(liveData, data, it) }
        .subscribe({ postMergedValue(liveData, data, it) }) { postFailureLive(liveData, data, it) }
