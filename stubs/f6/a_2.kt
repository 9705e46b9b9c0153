// Adapter: the app's short name for io.reactivex.schedulers.Schedulers.
package f6

import h5.q_2
import io.reactivex.schedulers.Schedulers

object a_2 {
    @JvmStatic fun a(): q_2 = q_2(Schedulers.computation())
    @JvmStatic fun c(): q_2 = q_2(Schedulers.io())
    @JvmStatic fun d(): q_2 = q_2(Schedulers.newThread())
}
