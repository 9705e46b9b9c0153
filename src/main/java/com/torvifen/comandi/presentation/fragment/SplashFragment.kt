/*
 * Shows the splash animation, then moves to the screen the splash state calls for. onCreate
 * inflates one animator, loads the state and observes it. Both the observer and onResume call
 * navigateAfterSplash, which does nothing until the state has a value. Navigation runs in the
 * animator's end callback, and onStop drops that callback and cancels the animation, so a stopped
 * fragment does not navigate.
 */
package com.torvifen.comandi.presentation.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.fragments.NavigationFragment
import com.torvifen.comandi.R
import app.navigation2.NavigationActions
import app.navigation2.SplashFragmentArgs
import com.torvifen.comandi.R.id as ResourceIds
import app.util.navigateSafely
import app.viewmodel.SplashViewModel

class SplashFragment : NavigationFragment() {

    private lateinit var viewModel: SplashViewModel
    /**
     * Inflated once and reused for every startAnimation call, and each call adds another end
     * listener to it.
     */
    private lateinit var animator: Animator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animator = AnimatorInflater.loadAnimator(requireContext(), R.animator.splash)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
        viewModel.loadSplash()
        viewModel.getSplashState().observe(this) {
            navigateAfterSplash()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the state each time the fragment resumes, because the observer alone does not
        // fire again for an unchanged value.
        navigateAfterSplash()
    }

    override fun onStop() {
        super.onStop()
        // Listeners are removed before cancel because Animator.cancel also calls onAnimationEnd,
        // which would otherwise run the navigation.
        animator.removeAllListeners()
        animator.cancel()
    }

    private fun startAnimation(view: View, onEnd: () -> Unit) {
        animator.setTarget(view)
        animator.addListener(AnimatorEndCallbackListener(onEnd))
        animator.start()
    }

    private fun navigateAfterSplash() {
        viewModel.getSplashState().value?.let {
            // Authenticated goes to tables status, connected but not authenticated goes to user
            // selection, and anything else goes to cash register selection.
            if (it.authenticated) {
                startAnimation(view!!.findViewById<ImageView>(ResourceIds.imgSplash)) {
                    // navigateTo comes from the launching intent's extras and stays null when
                    // there are none.
                    val navigateTo = activity?.intent?.extras?.let { extras -> SplashFragmentArgs.fromBundle(extras).navigateTo }
                    NavHostFragment.findNavController(this).navigateSafely(NavigationActions.actionGoToScreenTablesStatus().setNavigateTo(navigateTo))
                }
            } else if (it.connected) {
                startAnimation(view!!.findViewById<ImageView>(ResourceIds.imgSplash)) {
                    NavHostFragment.findNavController(this).navigateSafely(NavigationActions.actionGoToScreenSelectUserSecond())
                }
            } else {
                startAnimation(view!!.findViewById<ImageView>(ResourceIds.imgSplash)) {
                    NavHostFragment.findNavController(this).navigateSafely(NavigationActions.actionGoToScreenSelectCashRegister())
                }
            }
        }
    }
}
