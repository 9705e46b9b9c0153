// Stand-in for androidx.room.RxRoom (room-rxjava2 at the 2.4 level; the registry serves only
// 2.0.0, which lacks createSingle). Holds only what the DAOs call.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public class RxRoom {
  /**
   * Runs the query on subscription. A query that finds no row gives null, which the Single turns
   * into an EmptyResultSetException, as Room does for a Single result.
   */
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.create(emitter -> {
      final T result = callable.call();
      if (result == null) {
        emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
      } else {
        emitter.onSuccess(result);
      }
    });
  }
}
