/*
 * Property delegate that gives a Fragment a launcher for one runtime-permission request and routes
 * the answer to one of three callbacks. A lifecycle observer added at construction registers the
 * launcher on ON_CREATE and clears it on ON_DESTROY, so reading the property only works between
 * those two events.
 */
package com.torvifen.comandi.presentation.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PermissionResultDelegate<R : ActivityResultLauncher<String>>(
    private val fragment: Fragment,
    private val permission: String,
    private val granted: (String) -> Unit,
    private val denied: (String) -> Unit,
    private val explained: (String) -> Unit
) : ReadOnlyProperty<Fragment, R> {

    private var launcher: ActivityResultLauncher<String>? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                launcher = fragment.registerForActivityResult(RequestPermission()) {
                    handleResult(fragment, it)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                launcher = null
            }
        })
    }

    private fun handleResult(fragment: Fragment, isGranted: Boolean) {
        when {
            isGranted -> granted.invoke(permission)
            // When the permission is refused, denied is called if the fragment should show a
            // rationale, and explained is called otherwise.
            fragment.shouldShowRequestPermissionRationale(permission) -> denied.invoke(permission)
            else -> explained.invoke(permission)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): R {
        // Throws IllegalStateException when read before ON_CREATE or after ON_DESTROY, because
        // launcher is null then.
        return launcher as? R ?: error("Failed to Initialize Permission")
    }
}
