// Adapter: the app's short name for io.reactivex.Scheduler; hands its work to the real scheduler.
package h5

import io.reactivex.Scheduler

class q_2(private val scheduler: Scheduler) : Scheduler() {
    override fun createWorker(): Worker = scheduler.createWorker()
}
