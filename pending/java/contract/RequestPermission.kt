package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Contract that requests a single permission and returns a boolean indicating whether the
 * permission has been granted or denied. This is similar to [RequestMultiplePermissions] with a
 * string passed as input.
 */
class RequestPermission : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        return RequestMultiplePermissions.createIntent(arrayOf(input))
    }

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        // An already granted permission returns true without showing the system dialog.
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            return SynchronousResult(true)
        } else{
            return null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return false
        }
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // With the single permission sent by createIntent, this is that permission's result. An
        // empty or missing array gives false.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }
}
