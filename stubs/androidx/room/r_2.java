// Adapter: the app's short name for androidx.room.RoomOpenHelper, with its Delegate (a_2), whose
// short callbacks the real ones call, and its ValidationResult (b_2).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import w0.j_2;

public class r_2 extends RoomOpenHelper {
  public r_2(DatabaseConfiguration configuration, a_2 delegate, String identityHash, String legacyHash) {
    super(configuration, delegate, identityHash, legacyHash);
  }

  public abstract static class a_2 extends RoomOpenHelper.Delegate {
    public a_2(int version) { super(version); }

    public abstract void a(j_2 db);

    public abstract void b(j_2 db);

    protected abstract void c(j_2 db);

    public abstract void d(j_2 db);

    public void e(j_2 db) { super.onPreMigrate(db); }

    public void f(j_2 db) { super.onPostMigrate(db); }

    protected abstract b_2 g(j_2 db);

    @Override protected void createAllTables(SupportSQLiteDatabase db) { a(new j_2(db)); }

    @Override protected void dropAllTables(SupportSQLiteDatabase db) { b(new j_2(db)); }

    @Override protected void onCreate(SupportSQLiteDatabase db) { c(new j_2(db)); }

    @Override protected void onOpen(SupportSQLiteDatabase db) { d(new j_2(db)); }

    @Override protected void onPreMigrate(SupportSQLiteDatabase db) { e(new j_2(db)); }

    @Override protected void onPostMigrate(SupportSQLiteDatabase db) { f(new j_2(db)); }

    @Override protected ValidationResult onValidateSchema(SupportSQLiteDatabase db) { return g(new j_2(db)); }
  }

  public static class b_2 extends ValidationResult {
    public b_2(boolean isValid, String expectedFoundMsg) { super(isValid, expectedFoundMsg); }
  }
}
