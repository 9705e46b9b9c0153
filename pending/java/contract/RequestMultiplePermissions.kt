/*
 * Turns a set of permission names into a permission-request intent and reads the grant results
 * back as a map from name to granted flag. getSynchronousResult answers without launching anything
 * when no permission is asked or all are already granted. Otherwise the intent from createIntent
 * is started and its reply is decoded by parseResult. The intent builder sits in the companion
 * object so that RequestPermission reuses the same action and extras.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Contract that takes an array of permissions and returns a `Map<String, Boolean>`
 * indicating whether each permission in the array has been granted or not.
 */
class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    override fun getSynchronousResult(
            context: Context,
            input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // No permissions requested, so an empty map is returned at once and no activity is
        // launched.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        // all stops at the first permission not held; with CAMERA granted and RECORD_AUDIO not,
        // allGranted is false and null is returned, so a real request follows.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        if (allGranted) {
            return SynchronousResult(input.associateWith { true })
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled or failed result, a missing intent and missing extras all give an empty map
        // rather than marking permissions as denied.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        val grantState: MutableList<Boolean> = ArrayList(grantResults.size)
        for (i in grantResults.indices) {
            grantState.add(grantResults[i] == PackageManager.PERMISSION_GRANTED)
        }
        // zip pairs names with flags by index and stops at the shorter array, so names [A, B] with
        // results [GRANTED, DENIED] give {A=true, B=false}; a repeated name keeps its last flag.
        return permissions.toList().zip(grantState).toMap()
    }

    companion object {
        fun createIntent(input: Array<String>): Intent =
                Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }
}
