/*
 * Builds navigation directions for three actions. Two carry only an action id and no arguments.
 * The tables-status action returns a TablesStatusAction, which can take an optional navigateTo
 * string before it is handed to navigation. That action keeps its argument in a map and copies it
 * into a new Bundle each time getArguments is called.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torvifen.comandi.R;

import java.util.HashMap;

public class NavigationActions {
    @NonNull
    public static NavDirections actionGoToScreenSelectCashRegister() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_select_cash_register);
    }

    @NonNull
    public static NavDirections actionGoToScreenSelectUserSecond() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_select_user_second);
    }

    @NonNull
    public static TablesStatusAction actionGoToScreenTablesStatus() {
        return new TablesStatusAction();
    }

    public static class TablesStatusAction implements NavDirections {
        /**
         * Holds navigateTo only after setNavigateTo has been called, and a null value still counts
         * as set.
         */
        private final HashMap arguments = new HashMap();

        private TablesStatusAction() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TablesStatusAction setNavigateTo(@Nullable String navigateTo) {
            this.arguments.put("navigateTo", navigateTo);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            if (arguments.containsKey("navigateTo")) {
                __outResult.putString("navigateTo", (String) arguments.get("navigateTo"));
            } else {
                // When navigateTo was never set, the key is still written with a null value, so
                // the receiver always finds navigateTo in the bundle.
                __outResult.putString("navigateTo", null);
            }
            return __outResult;
        }

        @Override
        public int getActionId() {
            return R.id.action_go_to_screen_tables_status;
        }

        @Nullable
        public String getNavigateTo() {
            return (String) arguments.get("navigateTo");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            TablesStatusAction that = (TablesStatusAction) object;
            // An action whose navigateTo was never set is unequal to one set to null, although
            // both have the same hash.
            if (arguments.containsKey("navigateTo") != that.arguments.containsKey("navigateTo")) {
                return false;
            }
            if (getNavigateTo() != null ? !getNavigateTo().equals(that.getNavigateTo()) : that.getNavigateTo() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With no navigateTo this gives 31 * 31 + actionId, which is 961 plus the action id.
            result = 31 * result + (getNavigateTo() != null ? getNavigateTo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGoToScreenTablesStatus(actionId=" + getActionId() + "){"
                    + "navigateTo=" + getNavigateTo()
                    + "}";
        }
    }
}
