// Adapter: the app's short name for androidx.room.RoomDatabase, with the short members that the
// databases and DAOs call, each handing on to the real member.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import w0.k_2;

public abstract class q_2 extends RoomDatabase {
  public void c() { assertNotMainThread(); }

  public void d() { assertNotSuspendingTransaction(); }

  public void e() { beginTransaction(); }

  public void j() { endTransaction(); }

  public void C() { setTransactionSuccessful(); }

  public k_2 m() { return new k_2(getOpenHelper()); }

  protected void u(SupportSQLiteDatabase db) { internalInitInvalidationTracker(db); }
}
