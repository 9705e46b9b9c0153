/*
 * Holds the application context, or the given context itself when that is null.
 */
package app.component

import android.content.Context

class ContextComponent(context: Context) : LazyComponent() {
    val appContext: Context = if (context.applicationContext != null) context.applicationContext else context
}
