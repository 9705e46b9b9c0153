/*
 * Builds two navigation actions. One goes to the menu compile screen with no arguments. The other
 * goes to the product compile screen and carries a required idOrderItem string. The
 * argument-carrying action checks the string for null in its private constructor and keeps it in a
 * private map. It then copies the string into a new Bundle under the key that
 * ProductCompileFragmentArgs.fromBundle reads.
 */
package app.navigation2;

import android.os.Bundle;

import com.torvifen.comandi.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ProductCompileDirections {
    public static NavDirections actionGoToScreenMenuCompile() {
        return new ActionOnlyNavDirections(R.id.action_go_to_screen_menu_compile);
    }

    /**
     * Throws IllegalArgumentException when idOrderItem is null, before any directions object
     * exists.
     */
    public static ActionGoToScreenProductCompile actionGoToScreenProductCompile(String idOrderItem) {
        return new ActionGoToScreenProductCompile(idOrderItem);
    }

    public static class ActionGoToScreenProductCompile implements NavDirections {
        /**
         * Raw map with the single idOrderItem key, written only by the constructor.
         */
        private final HashMap arguments = new HashMap();

        private ActionGoToScreenProductCompile(String idOrderItem) {
            if (idOrderItem == null) {
                throw new IllegalArgumentException("Argument \"idOrderItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idOrderItem", idOrderItem);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true here, since the constructor stores the key. The check keeps the Bundle
            // free of unset arguments.
            if (arguments.containsKey("idOrderItem")) {
                String idOrderItem = (String) arguments.get("idOrderItem");
                __result.putString("idOrderItem", idOrderItem);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_go_to_screen_product_compile;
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
            ActionGoToScreenProductCompile that = (ActionGoToScreenProductCompile) object;
            // Both sides always hold the key, so this differs only for mismatched maps that this
            // class cannot produce.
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
            // Example: with idOrderItem "x" this is 31 + 120 = 151, then 31 * 151 + getActionId().
            result = 31 * result + (getIdOrderItem() != null ? getIdOrderItem().hashCode() : 0);
            // Folding in the action id mirrors the action id check in equals.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the action id and the argument for logging. Equality does not use this
            // text.
            return "ActionGoToScreenProductCompile(actionId=" + getActionId() + "){"
                    + "idOrderItem=" + getIdOrderItem()
                    + "}";
        }
    }
}
