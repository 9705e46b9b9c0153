package app.dao

import app.db.MessageDb
import h5.i_2
import h5.r_2
import java.util.Date

abstract class MessageDao: BaseDao<MessageDb>() {

    abstract fun deleteOlderThan(date: Date)

    abstract fun getById(id: String): i_2<MessageDb?>

    abstract fun getAll(): r_2<List<MessageDb>>

    abstract fun getUnreadCount(): r_2<Int>

    /**
     * Status is an Int?, so null can be stored; setRead sets seen separately.
     */
    abstract fun setStatus(id: String, status: Int?)

    abstract fun setRead(id: String, seen: Boolean)
}
