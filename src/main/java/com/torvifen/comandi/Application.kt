package com.torvifen.comandi

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.di2.AppComponent
import context.ContextUtils
import di.AppModule
import di.ApplicationComponent
import io.reactivex.plugins.RxJavaPlugins
import e5.b_2
import f5.d_2
import java.io.IOException
import java.net.SocketException
import l5.e_2

class Application : d_2() {

    private lateinit var component: ApplicationComponent

    /**
     * Sets component and injects this application into it. onCreate reads component, so this must
     * run before onCreate, or the lateinit access throws.
     */
    override fun d(): b_2<out d_2> {
        component = AppComponent.newBuilder()
            .appModule(AppModule(this))
            .build()
        component.a(this)
        return component
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        ContextUtils.configure(this, false)
        // Relies on component having been set by d().
        component.initializer().initialize()


        // Create the notification channel
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val nameConnectionChannel = getString(R.string.notification_channel_connection_title)
            val descriptionConnectionChannel = getString(R.string.notification_channel_connection_description)
            // Low importance shows the notification without sound.
            val importanceConnectionChannel = NotificationManager.IMPORTANCE_LOW
            // Notifications must be posted with these exact ids. Calling createNotificationChannel
            // again with an existing id only updates its name and description, so repeating this
            // on every start keeps the user's settings.
            val mChannelConnection = NotificationChannel("connection_channel", nameConnectionChannel, importanceConnectionChannel)
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            mChannelConnection.description = descriptionConnectionChannel
            mChannelConnection.enableLights(false)
            notificationManager.createNotificationChannel(mChannelConnection)

            val nameMessagesChannel = getString(R.string.notification_channel_messages_title)
            val descriptionMessagesChannel = getString(R.string.notification_channel_messages_description)
            val importanceMessagesChannel = NotificationManager.IMPORTANCE_DEFAULT
            val mChannelMessages = NotificationChannel("messages_channel", nameMessagesChannel, importanceMessagesChannel)
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            mChannelMessages.description = descriptionMessagesChannel
            mChannelMessages.enableLights(true)
            mChannelMessages.enableVibration(true)
            notificationManager.createNotificationChannel(mChannelMessages)
        }

        // setup handler for uncaught exceptions.
        RxJavaPlugins.setErrorHandler { e ->
            handleUncaughtException(e)
        }
    }

    companion object {
        /**
         * IO, socket and interrupted errors are dropped silently. Any other error, unwrapped first
         * if needed, goes to the current thread's handler.
         */
        private fun handleUncaughtException(throwable: Throwable) {
            // An e_2 only wraps the actual error, so look at its cause instead
            val cause = if (throwable is e_2) {
                throwable.cause
            } else {
                throwable
            }

            cause?.let {
                when (it) {
                is IOException, is SocketException ->
                    return
                is InterruptedException ->
                    return
                }

                // When a handler exists this returns Unit, so the rethrow below is skipped.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), it)
            } ?: run {
                // Without a cause or a handler on the current thread the error is rethrown
                throw throwable
            }
        }
    }
}
