/*
 * Singleton whose configure, marked @JvmStatic, Java code calls as a static method.
 */
package context

import android.content.Context

object ContextUtils {
    @JvmStatic
    fun configure(context: Context, stayScreenOn: Boolean) {
    }
}
