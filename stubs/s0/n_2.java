// Adapter: the app's short name for androidx.room.RxRoom; a() hands on to createSingle and gives
// the app's h5.r_2 (its Single).
package s0;

import androidx.room.RxRoom;
import h5.r_2;
import java.util.concurrent.Callable;

public final class n_2 {
  private n_2() {}

  public static <T> r_2<T> a(Callable<T> callable) { return new r_2<>(RxRoom.createSingle(callable)); }
}
