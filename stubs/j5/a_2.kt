// Adapter: the app's short name for io.reactivex.android.schedulers.AndroidSchedulers.
package j5

import h5.q_2
import io.reactivex.android.schedulers.AndroidSchedulers

object a_2 {
    @JvmStatic fun a(): q_2 = q_2(AndroidSchedulers.mainThread())
}
