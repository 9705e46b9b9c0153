// Adapter: the app's short name for androidx.room.RoomSQLiteQuery (its constructor is private, so
// this wraps one from the pool), with the short members that the code calls.
package s0

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class m_2 private constructor(val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun d(): String = query.sql
    fun p(index: Int) = query.bindNull(index)
    fun j(index: Int, value: String) = query.bindString(index, value)
    fun o() = query.release()

    companion object {
        @JvmStatic fun e(sql: String, argumentCount: Int): m_2 = m_2(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
