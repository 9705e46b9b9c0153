/*
 * Converts between Message objects and MessageDb rows held by messageDao: reads give the unread
 * count, all messages or one by id, and writes insert, set a read flag, set a notification id or
 * delete. Each write calls the DAO first and then sends a local EVENT_MESSAGES_UPDATED broadcast,
 * except setUpdated, which sends none. The type enums are matched through toString and valueOf, so
 * an unmatched name throws IllegalArgumentException.
 */
package app.repository

import android.app.Application
import android.content.Intent
import app.dao.MessageDao
import app.db.MessageDb
import app.error.ItemNotFoundException
import app.order.Message
import data.access.SettingsRepository
import io.reactivex.Scheduler
import h5.r_2
import java.util.Date
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class MessageRepository(
    private val databaseScheduler: Scheduler,
    private val application: Application,
    private val messageDao: MessageDao
) : SettingsRepository {

    /**
     * The value is messageDao.unreadMessageCount, not a version number.
     */
    override fun getVersionNumber(): r_2<Int> {
        return messageDao
            .unreadMessageCount()
            .u(databaseScheduler)
    }

    /**
     * setUpdated only passes date on to messageDao.deleteOlderThan.
     */
    override fun setUpdated(date: Date): h5.a_2 {
        return  h5.a_2.l {
            deleteOldMessages(date)
        }.y(databaseScheduler)
    }

    private fun deleteOldMessages(date: Date) {
        messageDao.deleteOlderThan(date)
    }

    override fun saveSettings(messageList: List<Message>): h5.a_2 = h5.a_2.l {
        // All messages go to insertAllOrIgnore in one list; each field is copied by name except
        // type, which is matched by constant name.
        messageDao.insertAllOrIgnore(messageList.map { message ->
            MessageDb(
                id = message.id,
                type = MessageDb.MessageType.valueOf(message.type.toString()),
                date = message.date,
                description = message.description,
                idSenderECR = message.idSenderECR,
                idReceiverUser = message.idReceiverUser,
                unread = message.isUnread,
                notificationId = message.notificationId,
                live = message.live)
        })
        LocalBroadcastManager
            .getInstance(application)
            .sendBroadcast(Intent("EVENT_MESSAGES_UPDATED"))
    }.y(databaseScheduler)

    override fun setFlag(id: String, readFlag: Boolean): h5.a_2 = h5.a_2.l {
        messageDao.updateFlag(id, readFlag)
        LocalBroadcastManager
            .getInstance(application)
            .sendBroadcast(Intent("EVENT_MESSAGES_UPDATED"))
    }.y(databaseScheduler)

    override fun setNotificationId(id: String, notificationId: Int): h5.a_2 = h5.a_2.l {
        // notificationId is passed to the DAO method named updateCount.
        messageDao.updateCount(id, notificationId)
        LocalBroadcastManager
            .getInstance(application)
            .sendBroadcast(Intent("EVENT_MESSAGES_UPDATED"))
    }.y(databaseScheduler)

    override fun listSettings(): r_2<List<Message>> = messageDao
        .messageList()
        .u(databaseScheduler)
        .m {
            it.map { messageDb ->
                Message(messageDb.id,
                    Message.MessageType.valueOf(messageDb.type.toString())
                    ,messageDb.date, messageDb.description,messageDb.idSenderECR, messageDb.idReceiverUser, messageDb.unread, messageDb.notificationId, messageDb.live)
            }
        }

    /**
     * Unlike listSettings, this lookup passes ItemNotFoundException("idMessage not found") into
     * the chain, then builds Message positionally in the same order as listSettings.
     */
    override fun findSetting(idMessage: String): r_2<Message> = messageDao
        .message(idMessage)
        .f(databaseScheduler)
        .g(r_2.f(ItemNotFoundException("idMessage not found")))
        .m {
            Message(it.id,
                Message.MessageType.valueOf(it.type.toString()),
                it.date,
                it.description,
                it.idSenderECR,
                it.idReceiverUser,
                it.unread,
                it.notificationId,
                it.live)
        }
}
