package app.navigation2;

import com.torvifen.comandi.R;

import app.navigation.a_2;
import app.navigation.q_2;

public class OrderCompileDirections {
    /**
     * Only the action id is supplied; this route sets no arguments.
     */
    public static q_2 actionGoToScreenOrderCompile() {
        return new a_2(R.id.action_go_to_screen_order_compile);
    }
}
