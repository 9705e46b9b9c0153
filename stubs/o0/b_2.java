// Adapter: the app's short name for androidx.navigation.Navigation (a = findNavController).
package o0;

import android.app.Activity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class b_2 {
  private b_2() {}

  public static NavController a(Activity activity, int viewId) { return Navigation.findNavController(activity, viewId); }
}
