package app.repository

import android.app.Application
import android.content.Intent
import android.os.Build
import app.dao.SettingsDao
import app.db.SettingsDb
import app.order.Settings
import data.access.ItemRepository
import io.reactivex.Scheduler
import h5.r_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SettingsRepository(
    private val databaseScheduler: Scheduler,
    private val application: Application,
    private val settingsDao: SettingsDao
) : ItemRepository {

    override fun listItems(): r_2<Settings> = settingsDao.settings()
        .f(databaseScheduler)
        .d {
            // These are positional arguments in Settings constructor order. Swapping two Int or
            // two Boolean fields still compiles but mixes the settings up. The layout is matched
            // by name, so an unmatched name throws IllegalArgumentException.
            Settings(
                it.askSeatsNumber,
                it.showStarred,
                Settings.HomePageLayout.valueOf(it.homePageLayout.toString()),
                it.homePageGridColumns,
                it.compileOrderLayoutDivider,
                it.compileOrderGridColumns,
                it.compileOrderGridTextStyle,
                it.compileOrderGridTextSize,
                it.compileOrderAskSkuFilter,
                it.deviceName
            )
        }
        // Defaults used when no settings are stored
        .i(
            Settings(
                askSeatsNumber = true,
                showStarred = false,
                homePageLayout = Settings.HomePageLayout.GRID,
                homePageGridColumns = 3,
                compileOrderLayoutDivider = 0.55f,
                compileOrderGridColumns = 3,
                compileOrderGridTextStyle = 0,
                compileOrderGridTextSize = 3,
                compileOrderAskSkuFilter = false,
                deviceName = Build.MODEL
            )
        )

    /**
     * SettingsDb is also built positionally, in the same order as Settings. The two
     * HomePageLayout enums must keep identical constant names for valueOf.
     */
    override fun saveItem(settings: Settings) = h5.a_2.l {
        settingsDao.upsert(
            SettingsDb(
                settings.askSeatsNumber,
                settings.showStarred,
                SettingsDb.HomePageLayout.valueOf(settings.homePageLayout.toString()),
                settings.homePageGridColumns,
                settings.compileOrderLayoutDivider,
                settings.compileOrderGridColumns,
                settings.compileOrderGridTextStyle,
                settings.compileOrderGridTextSize,
                settings.compileOrderAskSkuFilter,
                settings.deviceName
            )
        )
        // This is sent only after insert returns. If insert throws, EVENT_SETTINGS_UPDATED is
        // never sent.
        LocalBroadcastManager
            .getInstance(application)
            .sendBroadcast(Intent("EVENT_SETTINGS_UPDATED"))
    }.y(databaseScheduler)
}
