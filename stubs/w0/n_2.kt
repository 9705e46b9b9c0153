// Adapter: the app's short name for androidx.sqlite.db.SupportSQLiteStatement (an interface, so it
// wraps the statement it is handed), with the short members that the code calls.
package w0

import androidx.sqlite.db.SupportSQLiteStatement

class n_2(val statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement {
    fun p(index: Int) = bindNull(index)
    fun j(index: Int, value: String) = bindString(index, value)
    fun z(index: Int, value: Long) = bindLong(index, value)
    fun r(index: Int, value: Double) = bindDouble(index, value)
    fun l(): Int = executeUpdateDelete()
}
