// Adapter: the app's short name for dagger.internal.Preconditions (c = checkNotNull with message).
package g5;

import dagger.internal.Preconditions;

public final class d_2 {
  private d_2() {}

  public static <T> T c(T reference, String errorMessage) { return Preconditions.checkNotNull(reference, errorMessage); }
}
