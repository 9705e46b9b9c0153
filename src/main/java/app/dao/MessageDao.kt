package app.dao

import app.db.MessageDb
import h5.i_2
import h5.r_2
import java.util.Date

abstract class MessageDao: BaseDao<MessageDb>() {

    abstract fun deleteOlderThan(date: Date)

    abstract fun message(id: String): i_2<MessageDb?>

    abstract fun messageList(): r_2<List<MessageDb>>

    abstract fun unreadMessageCount(): r_2<Int>

    /**
     * The notification id is an Int?, so null can be stored; updateFlag sets unread separately.
     */
    abstract fun updateCount(id: String, notificationId: Int?)

    abstract fun updateFlag(id: String, unread: Boolean)
}
