/*
 * Forwards a throwable to the sync controller's reportError and returns its result unchanged.
 */
package app.order2

import data.access.SyncController

class BugReportUseCase(
    private val bugReportRepository: SyncController
) {
    fun report(throwable: Throwable): h5.a_2 {
        return bugReportRepository.reportError(throwable)
    }

}
