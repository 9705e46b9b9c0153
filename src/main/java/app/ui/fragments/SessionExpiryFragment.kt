/*
 * Handles an expired session in the same way as SessionAwareFragment but extends
 * NavigationFragment, so it also requires a NavigationActivity parent. A Success from the observed
 * user state navigates along action_logout, an Error goes to showError, and confirming the single
 * session-expired dialog triggers loadAuthenticatedUser. The dialog tag lives in one field, so
 * showing the dialog and matching the callback cannot drift apart.
 */
package app.ui.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.dialog.MessageActionDialog
import app.viewmodel.AuthViewModel
import com.torvifen.comandi.R
import androidx.navigation.fragment.NavHostFragment
import state.Result

/**
 * The [NavigationFragment] that is able to handle app session expiring.
 */
abstract class SessionExpiryFragment : NavigationFragment(), MessageActionDialog.Listener {

  private lateinit var viewModel: AuthViewModel
  private val sessionExpiredTag = "SessionExpiredDialog"

  companion object {
    private fun handleSessionEvent(fragment: SessionExpiryFragment, state: Result) {
      when (state) {
        is Result.Success -> {
          // Every Success emitted by the user state triggers this navigation, not only the one
          // that follows the dialog.
          NavHostFragment.findNavController(fragment).navigate(R.id.action_logout)
        }
        is Result.Loading -> {
        }
        is Result.Error -> fragment.showError(state.throwable)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this, viewModelFactory).get(AuthViewModel::class.java)
    // The observer is registered in onCreate, after injection and the base-class setup, and is
    // removed when the fragment is destroyed.
    viewModel.getUserState().observe(this) {
      handleSessionEvent(this, it)
    }
  }

  fun showSessionExpiredDialog() {
    if (childFragmentManager.findFragmentByTag(sessionExpiredTag) == null) {
      val message = MessageActionDialog.newInstance(
        getString(R.string.Attention),
        "Sessione scaduta",
        getString(R.string.Ok),
        false
      )
      message.show(childFragmentManager, sessionExpiredTag)
    }
  }

  override fun onActionSelected(tag: String?, bundle: Bundle?) {
    // Other dialogs that report to this listener are ignored unless their tag equals
    // sessionExpiredTag.
    if (tag == sessionExpiredTag) {
      viewModel.loadAuthenticatedUser()
    }
  }
}
