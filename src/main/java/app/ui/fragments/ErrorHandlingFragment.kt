/*
 * Turns a Throwable into a toast and reports only unrecognised failures through
 * BugReportViewModel. showError tries its branches top to bottom, so an exception matching several
 * types takes the first. ApiException is further split by its error code into fixed messages, and
 * some codes prefer the exception's own message. showError needs onCreate to have run, because
 * errorViewModel is lateinit, and needs an attached fragment, because requireContext throws
 * otherwise.
 */
package app.ui.fragments

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.fenlevia.error.ApiException
import app.fenlevia.error.DisconnectedException
import app.viewmodel.BugReportViewModel
import app.viewmodel.ViewModelFactory2
import com.torvifen.comandi.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.error.OrderAccessException

/**
 * The fragment base class that provides error handling functions.
 */
abstract class ErrorHandlingFragment : DaggerFragment() {
  /**
   * DaggerFragment injects this in onAttach, so it is set before onCreate uses it here and in
   * subclasses.
   */
  @Inject lateinit var viewModelFactory: ViewModelFactory2
  private lateinit var errorViewModel: BugReportViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Scoped to this fragment's ViewModelStore, so the same instance is returned while the
    // fragment's store lives.
    errorViewModel = ViewModelProvider(this, viewModelFactory).get(BugReportViewModel::class.java)
  }

  fun showError(throwable: Throwable) {
    when (throwable) {
      is DisconnectedException -> {
        Toast.makeText(requireContext(), getString(R.string.DisconnectMessage), Toast.LENGTH_SHORT).show()
      }
      is OrderAccessException.EditOthersOrderException -> {
        // The formatted message includes the username of the order's owner, read through the
        // nullable user.
        Toast.makeText(requireContext(), getString(R.string.MissPermissionEditOthersOrder, throwable.order.user?.username), Toast.LENGTH_SHORT).show()
      }
      is OrderAccessException.EditOrderAfterPrintedBillException -> {
        Toast.makeText(requireContext(), getString(R.string.MissPermissionEditOrderAfterPrintBill), Toast.LENGTH_SHORT).show()
      }
      is OrderAccessException.PermissionDeniedException -> {
        Toast.makeText(requireContext(), getString(R.string.MissPermission), Toast.LENGTH_SHORT).show()
      }
      is OrderAccessException.PayOrderException -> {
        Toast.makeText(requireContext(), getString(R.string.MissPermissionPayOrder), Toast.LENGTH_SHORT).show()
      }
      is ApiException -> {
        // Each listed code picks a fixed string resource. Codes 154 and 556 show the server's
        // message when present, falling back to the resource. Codes 555, 556, 156, 163 and any
        // unlisted code use the long toast duration.
        when (throwable.apiError.errorCode) {
          150 -> Toast.makeText(requireContext(), getString(R.string.ErrorWrongPassword), Toast.LENGTH_SHORT).show()
          154 -> {
            Toast.makeText(requireContext(), throwable.message ?: getString(R.string.ErrorOrderNotFound), Toast.LENGTH_SHORT).show()
          }
          404 -> {
            Toast.makeText(requireContext(), getString(R.string.ErrorServiceNotFound), Toast.LENGTH_SHORT).show()
          }
          613 -> {
            Toast.makeText(requireContext(), getString(R.string.MissPermissionPayOrder), Toast.LENGTH_SHORT).show()
          }
          555 -> {
            Toast.makeText(requireContext(), getString(R.string.ErrorInvalidDebitCard), Toast.LENGTH_LONG).show()
          }
          556 -> {
            Toast.makeText(requireContext(), throwable.message ?: getString(R.string.ErrorDebitCardButLimit), Toast.LENGTH_LONG).show()
          }
          160 -> {
            Toast.makeText(requireContext(), getString(R.string.ErrorOrderPaid), Toast.LENGTH_SHORT).show()
          }
          156 -> {
            Toast.makeText(requireContext(), getString(R.string.ErrorOrderInPayment, ""), Toast.LENGTH_LONG).show()
          }
          163 -> {
            Toast.makeText(requireContext(), getString(R.string.ErrorMissingWeight), Toast.LENGTH_LONG).show()
          }
          else -> {
            // Unlisted codes are shown but not reported as bugs, unlike the final branch.
            Toast.makeText(requireContext(), throwable.message ?: "Unknown error", Toast.LENGTH_LONG).show()
          }
        }
      }
      else -> {
        // Only throwables matching none of the branches above reach the bug report, which is sent
        // before the toast is shown.
        errorViewModel.reportBug(throwable)
        Toast.makeText(requireContext(), throwable.message ?: "Unknown error", Toast.LENGTH_LONG).show()
      }
    }
  }
}
