// Adapter: the app's short name for androidx.sqlite.db.SupportSQLiteOpenHelper (an interface, so it
// wraps the helper it is handed), with the short members that the code calls.
package w0

import androidx.sqlite.db.SupportSQLiteOpenHelper

class k_2(val helper: SupportSQLiteOpenHelper) : SupportSQLiteOpenHelper by helper {
    fun E(): j_2 = j_2(writableDatabase)
}
