// Adapter: the app's short name for androidx.room.SharedSQLiteStatement. Subclasses give the query
// as d() (createQuery); a() and f() hand on to acquire() and release().
package s0;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import w0.n_2;

public abstract class o_2 extends SharedSQLiteStatement {
  public o_2(RoomDatabase database) { super(database); }

  public abstract String d();

  @Override protected String createQuery() { return d(); }

  public n_2 a() { return new n_2(acquire()); }

  public void f(n_2 statement) { release(statement.getStatement()); }
}
