/*
 * Holds the app settings and writes each option change through settingsUC. loadSettings fills
 * settingsLiveData and reruns whenever a local broadcast with action EVENT_SETTINGS_UPDATED
 * arrives; the receiver is registered in init and unregistered in onCleared. The setters only
 * start the use-case call and never touch settingsLiveData, so the screen sees new values only
 * after a later load, such as one triggered by that broadcast.
 */
package app.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order.Settings
import app.order2.SettingsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SettingsViewModel(private val settingsUC: SettingsUseCase, private val application: Application) : ViewModel() {

    private val disposables = k5.a_2()

    private val settingsLiveData = MutableLiveData<Settings>()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
        LocalBroadcastManager.getInstance(application).unregisterReceiver(settingsReceiver)
    }

    /**
     * Must be declared above init, since initializers run in source order and the receiver has to
     * be non-null when it is registered.
     */
    private val settingsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadSettings()
        }
    }

    init {
        LocalBroadcastManager.getInstance(application).registerReceiver(settingsReceiver,
                IntentFilter("EVENT_SETTINGS_UPDATED"))
    }

    val settings: LiveData<Settings>
        get() = settingsLiveData

    fun loadSettings() {
		disposables.c(
            settingsUC.getSettings()
                .n(AndroidSchedulers.mainThread())
                .r { settings -> settingsLiveData.value = settings
                }
        )
    }

    fun setAskSeatsNumber(value: Boolean) {
		disposables.c(settingsUC.setAskSeatsNumber(value).u())
    }

    fun setShowStarred(value: Boolean) {
		disposables.c(settingsUC.setShowStarred(value).u())
    }

    /**
     * The value is passed on as given; no range check on the column count happens here. The same
     * holds for the other Int setters below.
     */
    fun setHomePageGridColumns(value: Int) {
		disposables.c(settingsUC.setHomePageGridColumns(value).u())
    }

    fun setCompileOrderGridColumns(value: Int) {
		disposables.c(settingsUC.setCompileOrderGridColumns(value).u())
    }

    fun setCompileOrderGridTextSize(value: Int) {
		disposables.c(settingsUC.setCompileOrderGridTextSize(value).u())
    }

    fun setCompileOrderGridTextStyle(value: Int) {
		disposables.c(settingsUC.setCompileOrderGridTextStyle(value).u())
    }

    fun setHomePageLayout(homePageLayout: Settings.HomePageLayout){
		disposables.c(settingsUC.setHomePageLayout(homePageLayout).u())
    }

    fun setCompileOrderAskSkuFilter(value: Boolean) {
		disposables.c(settingsUC.setCompileOrderAskSkuFilter(value).u())
    }
}
