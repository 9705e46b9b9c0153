// Adapter: the app's short name for androidx.navigation.ActionOnlyNavDirections. The real class is
// final, so this wraps it and hands a() (getArguments) and b() (getActionId) on to it.
package app.navigation;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;

public final class a_2 implements q_2 {
  private final ActionOnlyNavDirections directions;

  public a_2(int actionId) { directions = new ActionOnlyNavDirections(actionId); }

  @Override public Bundle a() { return directions.getArguments(); }

  @Override public int b() { return directions.getActionId(); }
}
