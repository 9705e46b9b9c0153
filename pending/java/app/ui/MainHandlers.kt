/*
 * Builds Android Handlers for a Looper and holds a dispatcher over an asynchronous handler on the
 * main looper. Asynchronous handlers are made by reflection: Handler.createAsync on API level P
 * and later, otherwise the three-argument constructor, with a plain Handler if that constructor is
 * missing.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

@Suppress("KDocMissingDocumentation")
internal object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * This is null when runCatching catches any failure while creating the handler or the
     * dispatcher.
     */
    val main: MainDispatcher? =
        kotlin.runCatching { HandlerDispatcher(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper: Looper, async: Boolean): Handler =
        when (async) {
            true ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    Handler::class.java
                        .getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler
                else
                    try {
                        // This passes a null callback and async true. Only NoSuchMethodException
                        // falls back, so other reflection errors reach the caller.
                        Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                            .newInstance(looper, null, true)
                    } catch (e: NoSuchMethodException) { Handler(looper) }

            else -> Handler(looper)
        }
}
