/*
 * Reads the stored settings and changes one field at a time. Each setter loads the current
 * settings, copies them with only that field replaced and saves the copy, so every other field
 * keeps its stored value.
 */
package app.order2

import app.order.Settings
import data.access.ItemRepository

class SettingsUseCase(
    private val settingsRepository: ItemRepository
) {

    /**
     * Returns the settings as stored, with no defaults applied here.
     */
    fun getSettings(): h5.r_2<Settings> {
        return settingsRepository.listItems()
    }

    fun setAskSeatsNumber(newValue: Boolean): h5.a_2 {
        return settingsRepository.listItems().i { settings ->
            settingsRepository.saveItem(settings.copy(askSeatsNumber = newValue))
        }
    }

    fun setShowStarred(newValue: Boolean): h5.a_2 {
        return settingsRepository.listItems().i { settings ->
            settingsRepository.saveItem(settings.copy(showStarred = newValue))
        }
    }

    fun setCompileOrderAskSkuFilter(newValue: Boolean): h5.a_2 {
        return settingsRepository.listItems().i { settings ->
            settingsRepository.saveItem(settings.copy(compileOrderAskSkuFilter = newValue))
        }
    }

    /**
     * No range check is made; e.g. 0 or a negative column count is saved as given.
     */
    fun setHomePageGridColumns(newValue: Int): h5.a_2 {
        return settingsRepository.listItems().i { settings ->
            settingsRepository.saveItem(settings.copy(homePageGridColumns = newValue))
        }
    }

    fun setCompileOrderGridColumns(newValue: Int): h5.a_2 {
        return settingsRepository.listItems().i { settings ->
            settingsRepository.saveItem(settings.copy(compileOrderGridColumns = newValue))
        }
    }

    /**
     * Text size and style are saved as plain Ints with no mapping or validation.
     */
    fun setCompileOrderGridTextSize(newValue: Int): h5.a_2 {
        return settingsRepository.listItems().i { settings ->
            settingsRepository.saveItem(settings.copy(compileOrderGridTextSize = newValue))
        }
    }

    fun setCompileOrderGridTextStyle(newValue: Int): h5.a_2 {
        return settingsRepository.listItems().i { settings ->
            settingsRepository.saveItem(settings.copy(compileOrderGridTextStyle = newValue))
        }
    }

    /**
     * setRatio stores its value in compileOrderLayoutDivider; there is no field named ratio.
     */
    fun setRatio(newValue: Float): h5.a_2 {
        return settingsRepository.listItems().i { settings ->
            settingsRepository.saveItem(settings.copy(compileOrderLayoutDivider = newValue))
        }
    }

    fun setHomePageLayout(homePageLayout: Settings.HomePageLayout): h5.a_2 {
        return settingsRepository.listItems().i { settings ->
            settingsRepository.saveItem(settings.copy(homePageLayout = homePageLayout))
        }
    }

}
