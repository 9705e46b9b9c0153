/*
 * Builds the navigation action to the tables status screen as a NavDirections object with a
 * navigateTo argument that no code here sets. Because the private constructor leaves the map
 * empty, getArguments always writes navigateTo as null. The action id is the only thing that
 * differs from TablesDirections.ActionGoToScreenTables. Each factory call returns a new instance,
 * and all instances are equal to one another.
 */
package app.navigation2;

import android.os.Bundle;

import com.torvifen.comandi.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TablesStatusDirections {
    /**
     * Takes no parameters, so this factory has no failure case.
     */
    public static ActionGoToScreenTablesStatus actionGoToScreenTablesStatus() {
        return new ActionGoToScreenTablesStatus();
    }

    public static class ActionGoToScreenTablesStatus implements NavDirections {
        /**
         * Empty map, so the containsKey checks below always see false.
         */
        private final HashMap arguments = new HashMap();

        private ActionGoToScreenTablesStatus() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // False for every instance, so the else branch below runs.
            if (arguments.containsKey("navigateTo")) {
                String navigateTo = (String) arguments.get("navigateTo");
                __result.putString("navigateTo", navigateTo);
            } else {
                // A null string is still written, so the bundle holds navigateTo with no value.
                __result.putString("navigateTo", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This is the only per-class difference from ActionGoToScreenTables. Objects of the
            // two classes never compare equal, because equals compares classes first.
            return R.id.action_go_to_screen_tables_status;
        }

        @SuppressWarnings("unchecked")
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
            ActionGoToScreenTablesStatus that = (ActionGoToScreenTablesStatus) object;
            if (arguments.containsKey("navigateTo") != that.arguments.containsKey("navigateTo")) {
                return false;
            }
            if (getNavigateTo() != null ? !getNavigateTo().equals(that.getNavigateTo()) : that.getNavigateTo() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with navigateTo null this is 31 * 1 + 0 = 31, and the next line gives 31 *
            // 31 + getActionId().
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
