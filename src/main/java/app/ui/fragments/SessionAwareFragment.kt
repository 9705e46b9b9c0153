/*
 * Watches AuthViewModel's user state and reacts to it. Any Success result navigates along
 * action_logout, Error goes through showError, and Loading does nothing. showSessionExpiredDialog
 * shows at most one tagged dialog. Choosing its action calls loadAuthenticatedUser, whose result
 * then arrives through the observer set up in onCreate.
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
 * The fragment base class that is able to handle app session expiring.
 */
abstract class SessionAwareFragment : ErrorHandlingFragment(), MessageActionDialog.Listener {
  private lateinit var viewModel: AuthViewModel

  companion object {
    /**
     * Takes the fragment explicitly because a companion function has no instance of its own.
     */
    private fun handleSessionEvent(fragment: SessionAwareFragment, state: Result) {
      when (state) {
        is Result.Success -> {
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
    // Observing with the fragment as owner ties the subscription to its lifecycle, so it is
    // removed when the fragment is destroyed.
    viewModel.getUserState().observe(this) {
      handleSessionEvent(this, it)
    }
  }

  fun showSessionExpiredDialog() {
    val tag = "SessionExpiredDialog"
    // The tag lookup prevents a second dialog when this is called again while one is already
    // shown.
    if (childFragmentManager.findFragmentByTag(tag) == null) {
      val message = MessageActionDialog.newInstance(
        getString(R.string.Attention),
        "Sessione scaduta",
        getString(R.string.Ok),
        false
      )
      message.show(childFragmentManager, tag)
    }
  }

  override fun onActionSelected(tag: String?, bundle: Bundle?) {
    // The tag must match the one used in showSessionExpiredDialog, or the reload never runs.
    if (tag == "SessionExpiredDialog") {
      viewModel.loadAuthenticatedUser()
    }
  }
}
