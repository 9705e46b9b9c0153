// Adapter: the app's short name for androidx.navigation.fragment.NavHostFragment
// (a = findNavController).
package q0;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class d_2 extends NavHostFragment {
  public static NavController a(Fragment fragment) { return NavHostFragment.findNavController(fragment); }
}
