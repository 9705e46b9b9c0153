package app.navigation2;

import com.torvifen.comandi.R;

import app.navigation.a_2;
import app.navigation.q_2;

/**
 * Both routes supply only an action id and set no arguments.
 */
public class ConfigureDirections {
    public static q_2 actionGoToScreenConfigureManuallyQr() {
        return new a_2(R.id.action_go_to_screen_configure_manually_qr);
    }

    public static q_2 actionGoToScreenSelectUserFirst() {
        return new a_2(R.id.action_go_to_screen_select_user_first);
    }
}
