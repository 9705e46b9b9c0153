// Adapter: the app's short name for androidx.room.EntityInsertionAdapter. Subclasses give the
// query as d() (createQuery) and bind through g() (bind); the short members hand on to the real ones.
package s0;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collection;
import java.util.List;
import w0.n_2;

public abstract class h_2<T> extends EntityInsertionAdapter<T> {
  public h_2(RoomDatabase database) { super(database); }

  public abstract String d();

  public abstract void g(n_2 statement, T entity);

  @Override protected String createQuery() { return d(); }

  @Override protected void bind(SupportSQLiteStatement statement, T entity) { g(new n_2(statement), entity); }

  public final void h(T entity) { insert(entity); }

  public final long i(T entity) { return insertAndReturnId(entity); }

  public final List<Long> j(Collection<? extends T> entities) { return insertAndReturnIdsList(entities); }
}
