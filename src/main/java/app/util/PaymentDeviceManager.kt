/*
 * Starts a card payment on an external terminal app through a "pax" ACTION_VIEW intent and turns
 * the intent that comes back into a PaymentDeviceResult. buildPaymentIntent puts the amount, a
 * random transaction id and a callback URI built from string resources into the request. The
 * caller launches that intent and later passes the returning intent to handleResultIntent. That
 * method accepts only intents addressed to the same callback, reads the approval flag and the
 * receipt, and hands the result to transactionResultSubject, which backs the stream returned by
 * getTransactionResults.
 */
package app.util

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.torvifen.comandi.R
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import io.reactivex.schedulers.Schedulers

@Suppress("DEPRECATION")
class PaymentDeviceManager(private val application: Application) {

    /**
     * Collects each result built by handleResultIntent and backs the stream returned by
     * getTransactionResults.
     */
    private val transactionResultSubject = g6.a_2.N<PaymentDeviceResult>()

    /**
     * A result intent is recognised only when its data scheme and authority match the callback URI
     * that buildPaymentIntent sends in the request.
     */
    private fun isPaymentResultIntent(intent: Intent) =
            intent.data?.scheme == application.getString(R.string.pax_cards_result_intent_data_scheme) &&
                    intent.data?.authority == application.getString(R.string.pax_cards_result_intent_data_authority)

    /**
     * Any failure inside runCatching, such as a URI that cannot be opened, malformed JSON or a
     * missing receipt key, yields null instead of throwing, and use closes the stream.
     */
    private fun readReceiptFromUri(uri: Uri?): String? = runCatching {
        if (uri == null) return@runCatching null
          val pfd: ParcelFileDescriptor = application.contentResolver.openFileDescriptor(uri, "r") ?: return@runCatching null
          val fis = ParcelFileDescriptor.AutoCloseInputStream(pfd)

        fis.use { fis ->
          val data = ByteArray(fis.available())
          fis.read(data)
          val json = String(data)
          val resultData = JSONObject(json)
          resultData.getString("receipt")
      }
    }.getOrNull()

    fun buildPaymentIntent(amount: BigDecimal, receiptByEcr: Boolean): Intent {
        val resultUri = Uri.Builder()
                .scheme(application.getString(R.string.pax_cards_result_intent_data_scheme))
                .authority(application.getString(R.string.pax_cards_result_intent_data_authority))
                .build()
                .toString()
        // The amount is sent in minor units with no decimal point: 12.345 rounds HALF_DOWN to
        // 12.34 and is sent as 1234, while 7 becomes 7.00 and is sent as 700. callerTrxId is a
        // fresh random UUID on each call.
        val paymentUri = Uri.Builder()
                .scheme("pax")
                .authority("payment")
                .appendQueryParameter("callerPackage", "com.example.orders")
                .appendQueryParameter("paymentType", "PAYMENT")
                .appendQueryParameter("amount", amount.setScale(2, RoundingMode.HALF_DOWN).toString().replace(".", ""))
                .appendQueryParameter("callerTrxId", UUID.randomUUID().toString())
                .appendQueryParameter("confirmOperation", false.toString())
                .appendQueryParameter("uri", resultUri)
                .appendQueryParameter("additionalField47data", "DF81050431323334")
                .appendQueryParameter("receiptByEcr", receiptByEcr.toString())

              // NEW_TASK together with CLEAR_TASK starts the terminal activity in a fresh task and
              // clears any task it already had.
              return Intent(Intent.ACTION_VIEW, paymentUri.build()).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    fun getTransactionResults(): h5.l_2<PaymentDeviceResult> =
            transactionResultSubject.L().K(Schedulers.io())

    /**
     * Null or unrelated intents are ignored. Success requires a result query parameter equal to
     * APPROVED in any letter case, a missing parameter counts as failure, and paymentType is
     * always null here.
     */
    fun handleResultIntent(intent: Intent?) {
        if (intent != null && isPaymentResultIntent(intent)) {
            val receiptUri = intent.extras?.getParcelable<Uri>("extendedUri")
            val success = intent.data?.getQueryParameter("result")?.equals("APPROVED", ignoreCase = true) ?: false
            val cardTransactionReceipt = readReceiptFromUri(receiptUri)

            val result = PaymentDeviceResult(
                    result = success,
                    paymentType = null,
                    cardTransactionReceipt = cardTransactionReceipt
            )

            transactionResultSubject.d(result)
        }
    }
}
