/*
 * Builds argument-free directions that hold only an action id. toSelectUserFirst uses the same
 * action id as ConfigureDirections.actionGoToScreenSelectUserFirst.
 */
package app.navigation2;

import com.torvifen.comandi.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ConfigureManuallyDirections {
    public static NavDirections toConfigureManually() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_configure_manually);
    }

    public static NavDirections toSelectUserFirst() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_select_user_first);
    }
}
