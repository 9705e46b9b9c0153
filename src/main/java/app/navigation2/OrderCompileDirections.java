/*
 * Supplies the argument-free action to the order compile screen, as a new object that holds only
 * its action id.
 */
package app.navigation2;

import com.torvifen.comandi.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class OrderCompileDirections {
    public static NavDirections actionGoToScreenOrderCompile() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_order_compile);
    }
}
