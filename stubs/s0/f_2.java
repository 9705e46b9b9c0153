// Adapter: the app's short name for androidx.room.EmptyResultSetException.
package s0;

import androidx.room.EmptyResultSetException;

public class f_2 extends EmptyResultSetException {
  public f_2(String message) { super(message); }
}
