/*
 * Reads the device's ANDROID_ID from secure settings through the application's content resolver;
 * the result may be null.
 */
package app.util

import android.app.Application
import android.provider.Settings

object AndroidIdProvider {
    fun getAndroidId(application: Application): String? = Settings.Secure.getString(
        application.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}
