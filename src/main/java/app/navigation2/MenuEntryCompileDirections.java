/*
 * Creates the navigation directions for the menu entry compile action, which carry one required
 * string, idOrderItem. The static factory passes the string to a private constructor that rejects
 * null and stores it in a map. getArguments later copies it into a new Bundle under the key that
 * MenuEntryCompileFragmentArgs.fromBundle reads. equals and hashCode compare both the argument and
 * the action id.
 */
package app.navigation2;

import android.os.Bundle;

import com.torvifen.comandi.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MenuEntryCompileDirections {
    public static ActionGoToScreenMenuEntryCompile actionGoToScreenMenuEntryCompile(String idOrderItem) {
        return new ActionGoToScreenMenuEntryCompile(idOrderItem);
    }

    public static class ActionGoToScreenMenuEntryCompile implements NavDirections {
        /**
         * Raw map keyed by argument name. Only the constructor writes to it, and it writes the one
         * key, so the containsKey checks below always see it present.
         */
        private final HashMap arguments = new HashMap();

        private ActionGoToScreenMenuEntryCompile(String idOrderItem) {
            // Failing here means getArguments never writes a null string, which
            // MenuEntryCompileFragmentArgs.fromBundle would reject.
            if (idOrderItem == null) {
                throw new IllegalArgumentException("Argument \"idOrderItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idOrderItem", idOrderItem);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller can change it without affecting this
            // object.
            Bundle __result = new Bundle();
            if (arguments.containsKey("idOrderItem")) {
                String idOrderItem = (String) arguments.get("idOrderItem");
                __result.putString("idOrderItem", idOrderItem);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_go_to_screen_menu_entry_compile;
        }

        @SuppressWarnings("unchecked")
        public String getIdOrderItem() {
            return (String) arguments.get("idOrderItem");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGoToScreenMenuEntryCompile that = (ActionGoToScreenMenuEntryCompile) object;
            if (arguments.containsKey("idOrderItem") != that.arguments.containsKey("idOrderItem")) {
                return false;
            }
            if (getIdOrderItem() != null ? !getIdOrderItem().equals(that.getIdOrderItem()) : that.getIdOrderItem() != null) {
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
            // Example: with idOrderItem "x", the hash is 31 * (31 + 120) + getActionId() = 4681 + getActionId().
            result = 31 * result + (getIdOrderItem() != null ? getIdOrderItem().hashCode() : 0);
            // Mixing in the action id keeps this hash consistent with equals, which also compares
            // action ids.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGoToScreenMenuEntryCompile(actionId=" + getActionId() + "){"
                    + "idOrderItem=" + getIdOrderItem()
                    + "}";
        }
    }
}
