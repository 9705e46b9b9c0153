// Adapter: the app's short name for dagger.android.support.AndroidSupportInjection (b = inject).
package f5;

import androidx.fragment.app.Fragment;
import dagger.android.support.AndroidSupportInjection;

public final class a_2 {
  private a_2() {}

  public static void b(Fragment fragment) { AndroidSupportInjection.inject(fragment); }
}
