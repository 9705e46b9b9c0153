// Adapter: the app's short name for androidx.room.util.DBUtil.
package u0;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
  private c_2() {}

  public static void a(SupportSQLiteDatabase database) { DBUtil.dropFtsSyncTriggers(database); }

  public static Cursor b(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
    return DBUtil.query(database, query, maybeCopy, signal);
  }
}
