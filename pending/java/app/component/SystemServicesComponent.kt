/*
 * Fetches two values from g0_2 with the application context, eagerly when the component is
 * constructed.
 */
package app.component

import com.bugsnag.android.g0_2

class SystemServicesComponent(contextComponent: ContextComponent) : LazyComponent() {
    val storageManager = g0_2.d(contextComponent.appContext)
    val activityManager = g0_2.a(contextComponent.appContext)
}
