// Adapter: the app's short name for androidx.sqlite.db.SupportSQLiteDatabase (an interface, so it
// wraps the database it is handed), with the short members that the code calls.
package w0

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

class j_2(val database: SupportSQLiteDatabase) : SupportSQLiteDatabase by database {
    fun h(sql: String) = execSQL(sql)
    fun G(sql: String): Cursor = query(sql)
    fun u(): Boolean = inTransaction()
}
