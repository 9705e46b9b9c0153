// Adapter: the app's short name for androidx.navigation.NavDirections. The Safe-Args directions
// give the arguments as a() and the action id as b(); the real members hand on to them.
package app.navigation;

import android.os.Bundle;
import androidx.navigation.NavDirections;

public interface q_2 extends NavDirections {
  Bundle a();

  int b();

  @Override default Bundle getArguments() { return a(); }

  @Override default int getActionId() { return b(); }
}
