package app.ui.fragments

import android.content.Context
import com.torvifen.comandi.presentation.activity.NavigationActivity

/**
 * The fragment base class that requires a [NavigationActivity] as its parent activity.
 */
abstract class NavigationFragment : ErrorHandlingFragment() {
  private lateinit var navigationActivity: NavigationActivity

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Failing at attach means resetNavigation never reaches an uninitialized lateinit field later.
    if (context is NavigationActivity) {
      navigationActivity = context
    } else {
      throw RuntimeException("Parent activity is not NavigationActivity")
    }
  }

  /**
   * Calls [NavigationActivity.superOnBackPressed] on the parent activity.
   */
  fun resetNavigation() {
    navigationActivity.superOnBackPressed()
  }

  /**
   * Overridable hook; by default calls [resetNavigation].
   */
  open fun onSessionExpired() {
    resetNavigation()
  }
}
