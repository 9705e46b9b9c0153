/*
 * Updates stored messages and their notifications: handling a message sets its flag to false, then
 * cancels its notification, for one id or for every unread message.
 */
package app.order2

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import app.order.Message
import data.access.SettingsRepository
import java.util.Date
import java.util.concurrent.TimeUnit

class MessageUseCase(
    private val application: Application,
    private val messageRepository: SettingsRepository
) {
    private fun updateMessage(message: Message): h5.a_2 {
        return messageRepository.setFlag(message.id, false).g {
            dismissNotification(message)
        }
    }

    fun deleteOldMessages(): h5.r_2<List<Message>> {
        // The cutoff is 15 minutes (900,000 ms) before now, e.g. now at 1,000,000 ms gives 100,000
        // ms; the list is read after setUpdated.
        return messageRepository.setUpdated(Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(15))).d(messageRepository.listSettings())
    }

    fun syncMessages(): h5.a_2 {
        return messageRepository.listSettings().i { messageList ->
            h5.a_2.o(messageList.filter { message -> message.isUnread }.map(::updateMessage))
        }
    }

    fun updateMessageById(idMessage: String): h5.a_2 {
        return messageRepository.findSetting(idMessage).i { message -> updateMessage(message) }
    }

    private fun dismissNotification(message: Message) {
        // Messages with no notification id are skipped; otherwise the id is converted to Int and
        // cancelled.
        message.notificationId?.toInt()?.let(NotificationManagerCompat.from(application)::cancel)
    }

}
