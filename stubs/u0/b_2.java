// Adapter: the app's short name for androidx.room.util.CursorUtil.
package u0;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class b_2 {
  private b_2() {}

  public static int d(Cursor cursor, String name) { return CursorUtil.getColumnIndex(cursor, name); }

  public static int e(Cursor cursor, String name) { return CursorUtil.getColumnIndexOrThrow(cursor, name); }
}
