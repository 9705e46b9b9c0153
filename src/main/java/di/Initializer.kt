package di

import data.access.SyncController

/**
 * What the application starts once, in onCreate: the crash reporter.
 */
class Initializer(private val bugReportRepository: SyncController) {
    fun initialize() = bugReportRepository.start()
}
