// Adapter: the app's short name for androidx.room.EntityDeletionOrUpdateAdapter. Subclasses give
// the query as d() (createQuery) and bind through g() (bind); the short members hand on to the real ones.
package s0;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import w0.n_2;

public abstract class g_2<T> extends EntityDeletionOrUpdateAdapter<T> {
  public g_2(RoomDatabase database) { super(database); }

  public abstract String d();

  public abstract void g(n_2 statement, T entity);

  @Override protected String createQuery() { return d(); }

  @Override protected void bind(SupportSQLiteStatement statement, T entity) { g(new n_2(statement), entity); }

  public final int h(T entity) { return handle(entity); }

  public final int i(Iterable<? extends T> entities) { return handleMultiple(entities); }
}
