/*
 * Hosts the navigation graph and sends system events either to a MainViewModel2 or to the current
 * navigation destination. Each new intent is first passed to the view model, then it can open the
 * notifications screen. A back press is turned into a session-expired call when a
 * NavigationFragment is showing. A card-terminal result with request code 6454 is turned into a
 * PaymentDeviceResult and passed to processPayment.
 */
package com.torvifen.comandi.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.model.l_2
import app.model.s0_2
import com.torvifen.comandi.R
import app.nexi.NexiPayment
import dagger.android.support.DaggerAppCompatActivity
import app.ui.fragments.NavigationFragment
import javax.inject.Inject
import app.order.OrderPayment
import app.util.PaymentDeviceResult
import app.viewmodel.MainViewModel2
import app.viewmodel.ViewModelFactory2

class NavigationActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * The view model is lazy, so it is built only on first use, after Dagger has injected
     * viewModelFactory.
     */
    private val viewModel: MainViewModel2 by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            MainViewModel2::class.java)
    }

    /**
     * Runs the default back handling without the override below, which otherwise never reaches it
     * while a NavigationFragment is showing.
     */
    fun superOnBackPressed() {
        super.onBackPressed()
    }

    /* LIFECYCLE */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Runs for every new intent, before the navigation check.
        viewModel.handleIntent(intent)

        intent?.let {
            val navigateTo = it.extras?.getString("navigateTo")
            if (navigateTo == "NAVIGATE_TO_NOTIFICATION_MESSAGES") {
                val args = Bundle()
                args.putString("navigateTo", navigateTo)
                Navigation.findNavController(this, R.id.app_nav_host_fragment)
                        .navigate(R.id.screen_notifications, args)
            }
        }
    }

    override fun onBackPressed() {
        val parentFragment = supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)
        // The current destination is looked up in the host fragment's child manager, under the
        // host's own id.
        val childFragment = parentFragment?.childFragmentManager?.findFragmentById(R.id.app_nav_host_fragment)

        if (childFragment is NavigationFragment) {
            childFragment.onSessionExpired()
        } else {
            super.onBackPressed()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, with a result code other than RESULT_OK, or with no
        // data are ignored without notice.
        if (requestCode == 6454) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val tr = data.getParcelableExtra<NexiPayment?>("PAYMENT")

                tr?.takeIf { it != null }?.let { tr ->
                    val getPayment = {
                        if (tr.k().isNotEmpty()) {
                            // Only the first element of tr.k() is used, and an empty list gives a
                            // null payment type.
                            val payment = (tr.k()[0] as s0_2).j()

                            if (payment.j() != null) {
                                // Brands map as follows: VISA, MASTERCARD and AMERICAN_EXPRESS
                                // give CREDITCARD, MAESTRO gives CASHCARD, and any other brand, or
                                // a null payment.j(), gives null.
                                when (payment.j().j()) {
                                    l_2.VISA, l_2.MASTERCARD, l_2.AMERICAN_EXPRESS -> OrderPayment.PaymentType.CREDITCARD
                                    l_2.MAESTRO -> OrderPayment.PaymentType.CASHCARD
                                    else -> null
                                }
                            } else {
                                null
                            }
                        } else
                            null
                    }

                    // The first argument is true only when tr.j() is COMPLETED. The third argument
                    // is always null.
                    viewModel.processPayment(PaymentDeviceResult(tr.j() == e1.b_2.COMPLETED, getPayment(), null))
                }

            }
        }
    }
}
