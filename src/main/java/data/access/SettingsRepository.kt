package data.access

import app.order.Message
import java.util.Date
import h5.r_2
import h5.a_2

/**
 * setFlag and setNotificationId each take an identifying string plus a value.
 */
interface SettingsRepository {
    fun findSetting(id: String): r_2<Message>
    fun getVersionNumber(): r_2<Int>
    fun setUpdated(value: Date): a_2
    fun listSettings(): r_2<List<Message>>
    fun saveSettings(updates: List<Message>): a_2
    fun setFlag(environment: String, enabled: Boolean): a_2
    fun setNotificationId(id: String, notificationId: Int): a_2
}
