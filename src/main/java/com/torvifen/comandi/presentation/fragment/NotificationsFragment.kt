/*
 * Hosts three notification panes behind a three-tab bar, showing one child fragment at a time in
 * R.id.container. navigationTarget names the pane to show. onCreate sets it from the navigateTo
 * argument, and onActivityCreated calls navigateToTarget to swap in that pane and select its tab.
 * Each later tab selection overwrites the target and calls navigateToTarget again. A null or
 * unrecognized target shows no pane and leaves the first tab selected.
 */
package com.torvifen.comandi.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.fragments.NavigationFragment
import app.navigation2.NotificationMessagesFragment
import app.navigation2.NotificationTableStatusFragment
import app.navigation2.NotificationTableStatusPendingFragment
import app.navigation2.NotificationsFragmentArgs
import com.google.android.material.tabs.TabLayout
import com.torvifen.comandi.R
import kotlinx.android.synthetic.main.fragment_notifications.*

class NotificationsFragment : NavigationFragment() {
    // Holds one of the three NAVIGATE_TO_* constants, or null until the argument or a tab
    // selection sets it.
    private var navigationTarget: String? = null

    companion object {
        /**
         * Public values that callers pass as the navigateTo argument. navigateToTarget compares
         * them by string equality.
         */
        const val NAVIGATE_TO_NOTIFICATION_MESSAGES = "NAVIGATE_TO_NOTIFICATION_MESSAGES"
        const val NAVIGATE_TO_NOTIFICATION_PENDING_ORDERS = "NAVIGATE_TO_NOTIFICATION_PENDING_ORDERS"
        const val NAVIGATE_TO_NOTIFICATION_ERROR_ORDERS = "NAVIGATE_TO_NOTIFICATION_ERROR_ORDERS"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }

        // Tabs are added before the listener, so the automatic selection of the first added tab
        // does not fire onTabSelected.
        tabs.apply {
            addTab(newTab().setText(R.string.NotificationsMessages))
            addTab(newTab().setText(R.string.NotificationsSuspended))
            addTab(newTab().setText(R.string.NotificationsError))

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Positions follow the order of addTab above: 0 messages, 1 suspended, 2
                    // error.
                    when (tab.position) {
                        0 -> navigationTarget = NAVIGATE_TO_NOTIFICATION_MESSAGES
                        1 -> navigationTarget = NAVIGATE_TO_NOTIFICATION_PENDING_ORDERS
                        2 -> navigationTarget = NAVIGATE_TO_NOTIFICATION_ERROR_ORDERS
                    }
                    navigateToTarget()
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            navigationTarget = NotificationsFragmentArgs.fromBundle(it).navigateTo
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here rather than in onCreate because it needs the tabs view and the child container
        // to exist.
        navigateToTarget()
    }

    // UI Events
    private fun onToolbarNavigationClick(view: View) {
        findNavController().navigateUp()
    }

    // Internal
    private fun navigateToTarget() {
        when (navigationTarget) {
            NAVIGATE_TO_NOTIFICATION_PENDING_ORDERS -> {
                // Calling replace keeps a single pane in the container. Selecting tab 1 fires
                // onTabSelected, which sets the same target and runs this method once more. In
                // that second pass the tab is already selected, so only onTabReselected fires and
                // the calls stop.
                childFragmentManager.beginTransaction().replace(R.id.container, NotificationTableStatusPendingFragment()).commit()
                tabs.getTabAt(1)?.select()
            }
            NAVIGATE_TO_NOTIFICATION_ERROR_ORDERS -> {
                // Same pattern as above with tab 2. The error tab shows
                // NotificationTableStatusFragment, while the suspended tab uses the Pending
                // variant.
                childFragmentManager.beginTransaction().replace(R.id.container, NotificationTableStatusFragment()).commit()
                tabs.getTabAt(2)?.select()
            }
            NAVIGATE_TO_NOTIFICATION_MESSAGES -> {
                childFragmentManager.beginTransaction().replace(R.id.container, NotificationMessagesFragment()).commit()
                // Tab 0 is normally already selected, so this usually triggers only
                // onTabReselected and no second replace.
                tabs.getTabAt(0)?.select()
            }
        }
    }
}
