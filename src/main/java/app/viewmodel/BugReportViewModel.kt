package app.viewmodel

import androidx.lifecycle.ViewModel
import app.order2.BugReportUseCase

/**
 * The dedicated ViewModel responsible for handling all actions related to submitting a bug report.
 *
 * This ViewModel focuses solely on managing the report submission flow.
 */
class BugReportViewModel(private val bugReportUC: BugReportUseCase) : ViewModel() {

    // --- Dependencies & Lifecycle ---

    /**
     * Manages the subscription to the bug report asynchronous task.
     */
    private val disposables = k5.a_2()

    /**
     * Called when the ViewModel is no longer used and will be destroyed.
     * Disposing of the subscriptions prevents memory leaks by cancelling all pending subscriptions.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    // --- Bug Report Functionality ---

    /**
     * Submits a caught exception (Throwable) to the bug report system.
     *
     * @param throwable The Throwable (exception or error) to be reported.
     */
    fun reportBug(throwable: Throwable) {
        // The report outcome is routed to no LiveData, so the UI never learns whether reporting
        // succeeded. The subscription is kept in disposables only so it is cleared with the
        // ViewModel.
        disposables.c(
            bugReportUC.report(throwable)
                .u()
        )
    }
}
